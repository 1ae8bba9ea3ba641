/*
 * Shows a ranking list in a RecyclerView, where each RankingVo row gets an avatar, a user name and
 * its total amount. The rank comes from the adapter position, not from the bean, so items must
 * already be in ranking order. The first three rows show the num01 to num03 images instead of
 * number text. onCreateViewHolder always builds a RankingViewHolder, which the bind step casts to,
 * and selectedPosition is only kept for its accessors.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.RankingVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

public class RankingAdapter extends BaseListAdapter<RankingVo> {

    private LayoutInflater inflater;
    public RankingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

//    递归遍历ViewGroup里面的View，按id查找子View
    private View findViewByIdRecursive(ViewGroup viewGroup, int id) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findViewByIdRecursive((ViewGroup) child, id);

            }
        }
        return null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankingViewHolder(inflater.inflate(R.layout.item_ranking, parent, false));
    }

private int selectedPosition=-1;
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    private class RankingViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private TextView nameView;
        //排名
        private TextView rankView;
        //金额
        private TextView totalMoneyView;

        private ImageView avatarView;

        private ImageView numView;

        /**
         * Looks each child view up once per inflated row, so later binds reuse the fields.
         */
        public RankingViewHolder(View view) {
            super(view);
            itemLayout= (LinearLayout) view.findViewById(R.id.ll_item);
            totalMoneyView=(TextView)view.findViewById(R.id.tv_total);
            nameView=(TextView)view.findViewById(R.id.tv_user_name);
            rankView=(TextView)view.findViewById(R.id.tv_rank);
            avatarView=(ImageView) view.findViewById(R.id.iv_avatar);
            numView=(ImageView) view.findViewById(R.id.iv_num);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingVo item = items.get(position);
        RankingViewHolder normalHolder = (RankingViewHolder) holder;


        // The avatar string is used as the full URL, with none_image as placeholder.
        GlideImageLoader2.loadImage(context, normalHolder.avatarView,item.getAvatar(), R.mipmap.none_image);
        normalHolder.nameView.setText(item.getUser_name());
        // Each branch sets the visibility of both numView and rankView because holders are
        // recycled. A row that last showed a medal image must hide it again when rebound at a
        // lower rank.
        if(position==0){
            normalHolder.numView.setVisibility(View.VISIBLE);
            normalHolder.rankView.setVisibility(View.GONE);
            normalHolder.numView.setImageResource(R.mipmap.num01);
        }else if(position==1){
            normalHolder.numView.setVisibility(View.VISIBLE);
            normalHolder.rankView.setVisibility(View.GONE);
            normalHolder.numView.setImageResource(R.mipmap.num02);
        }else  if(position==2){
            normalHolder.numView.setVisibility(View.VISIBLE);
            normalHolder.rankView.setVisibility(View.GONE);
            normalHolder.numView.setImageResource(R.mipmap.num03);
        }else {
            normalHolder.numView.setVisibility(View.GONE);
            normalHolder.rankView.setVisibility(View.VISIBLE);
            // Converts the position to a 1-based rank as text; position 3 gives "4". Concatenating
            // with a string keeps setText from treating the int as a resource id.
            normalHolder.rankView.setText(""+(position+1));
        }

        // The same string concatenation turns the amount into its text form before setText.
        normalHolder.totalMoneyView.setText(""+item.getTotal_money());
    }


}
