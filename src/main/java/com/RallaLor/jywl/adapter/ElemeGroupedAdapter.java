/*
 * Binds ElemeGroupedItem entries into the grouped side of a kunminx linkage list. Child rows get a
 * title and a Glide-loaded image, and group headers get the header text. The other methods return
 * layout and view ids. a(Context) stores the context that the child binder passes to Glide, so it
 * has to be called before any child row is bound.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.ElemeGroupedItem;
import com.bumptech.glide.Glide;
import com.kunminx.linkage.b.b_2;
import com.kunminx.linkage.bean.BaseGroupedItem;

public class ElemeGroupedAdapter implements b_2<ElemeGroupedItem.ItemInfo> {


    private Context context;

    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public void a(com.kunminx.linkage.a.a.e_2 childViewHolder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

        TextView mTextView = (TextView) childViewHolder.c(R.id.iv_goods_name);
        mTextView.setText(item.info.getTitle());

        // Uses the context stored by a(Context), which must already have run.
        Glide.with(context).load(item.info.getImgUrl()).into((ImageView) childViewHolder.c(R.id.iv_goods_img));

        // Both handlers have empty bodies, so a tap on the row or on the add button triggers
        // nothing.
        childViewHolder.c(R.id.iv_goods_item).setOnClickListener(view -> {

        });
        childViewHolder.c(R.id.iv_goods_add).setOnClickListener(view -> {

        });
    }

    @Override
    public void a(com.kunminx.linkage.a.a.c_2 primaryViewHolder, BaseGroupedItem item) {

    }

    @Override
    public void a(com.kunminx.linkage.a.a.d_2 groupViewHolder, BaseGroupedItem item) {
        // Writes into secondary_header, the same id that a() returns.
        TextView mTextView = (TextView) groupViewHolder.c(R.id.secondary_header);
        mTextView.setText(item.header);
    }

    /**
     * Id of the header TextView that the group binder fills.
     */
    @Override
    public int a() {
        return R.id.secondary_header;
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public int c() {
        return 0;
    }

    /**
     * Layout ids: d returns the grid item, e the header and f the linear item.
     */
    @Override
    public int d() {
        return R.layout.adapter_eleme_secondary_grid;
    }

    @Override
    public int e() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int f() {
        return R.layout.adapter_eleme_secondary_linear;
    }
}
