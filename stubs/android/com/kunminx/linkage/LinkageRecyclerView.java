// Stand-in for Linkage-RecyclerView (not served by the registry): a group list beside an item list with group headers; tapping a group selects it and scrolls the item list to its header (group footers are not shown).
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.a.a.b_2;
import com.kunminx.linkage.a.a.d_2;
import com.kunminx.linkage.a.a.e_2;
import com.kunminx.linkage.b.a_2;
import com.kunminx.linkage.bean.BaseGroupedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a group list one part wide and an item list three parts wide, recording each header's
 * index so that tapping group i scrolls to headerPositions[i]; unlike the library, scrolling the
 * item list never moves the selected group, and grid mode is ignored, so items always use the list
 * layout.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    private final RecyclerView primary, secondary;
    private final List<String> groups = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private int selected;

    public LinkageRecyclerView(Context context) { this(context, null); }
    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        secondary = new RecyclerView(context);
        addView(primary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(secondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void init(List<? extends BaseGroupedItem> items, a_2 primaryConfig, com.kunminx.linkage.b.b_2 secondaryConfig) {
        primaryConfig.a(getContext());
        secondaryConfig.a(getContext());
        groups.clear();
        headerPositions.clear();
        selected = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                groups.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        primary.setLayoutManager(new LinearLayoutManager(getContext()));
        primary.setAdapter(new RecyclerView.Adapter<b_2>() {
            @Override
            public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
                return new b_2(inflater.inflate(primaryConfig.b(), parent, false), primaryConfig.c());
            }

            @Override
            public void onBindViewHolder(b_2 holder, int position) {
                primaryConfig.a(holder, position == selected, groups.get(position));
                View tappable = holder.itemView.findViewById(primaryConfig.a());
                (tappable == null ? holder.itemView : tappable).setOnClickListener(v -> {
                    selected = position;
                    notifyDataSetChanged();
                    secondary.scrollToPosition(headerPositions.get(position));
                    primaryConfig.a(holder, v, groups.get(position));
                });
            }

            @Override
            public int getItemCount() { return groups.size(); }
        });
        secondary.setLayoutManager(new LinearLayoutManager(getContext()));
        secondary.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) { return items.get(position).isHeader ? 1 : 0; }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) return new d_2(inflater.inflate(secondaryConfig.e(), parent, false));
                return new e_2(inflater.inflate(secondaryConfig.f(), parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof d_2) secondaryConfig.a((d_2) holder, items.get(position));
                else secondaryConfig.a((e_2) holder, items.get(position));
            }

            @Override
            public int getItemCount() { return items.size(); }
        });
    }
}
