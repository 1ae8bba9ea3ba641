/*
 * Binds RoomVo items into item_room rows showing an image, a name, the area in ㎡ and the total
 * price in 万. A tap on the row goes through RoomClickListener to the base adapter's click listener
 * with the row's position. selectedPosition is only stored and returned here; binding does not
 * read it.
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
import com.RallaLor.jywl.obj.RoomVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

/**
 * 房间 适配器
 */
public class RoomAdapter extends BaseListAdapter<RoomVo> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    /**
     * The context is also kept in the inherited field passed to the image loader on each bind.
     */
    public RoomAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    //递归找到目标的 view
    private View findChildById(ViewGroup root, int viewId) {
        // Returns the first direct match; the first non-matching ViewGroup child ends the scan
        // with the result of searching inside it.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == viewId) {
                return v;
            } else if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, viewId);
            }
        }
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RoomViewHolder(inflater.inflate(R.layout.item_room, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomVo vo = items.get(position);
        RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
        // This overload is called with no placeholder resource, unlike the house list.
        GlideImageLoader2.loadImage(context, roomViewHolder.imageView, vo.getImg());
        //文本标题
        roomViewHolder.nameText.setText(vo.getRoom_name());
        // E.g. area 90 shows "90㎡", and total price 120 shows "120万".
        roomViewHolder.areaText.setText(vo.getArea() + "㎡");
        roomViewHolder.priceText.setText(vo.getTotal_price() + "万");

        roomViewHolder.layoutItem.setOnClickListener(new RoomClickListener(this, position));

    }


    private class RoomViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //整个item
        private LinearLayout layoutItem;
        private ImageView imageView;
        private TextView nameText;
        private TextView areaText;
        private TextView priceText;


        /**
         * Looks the row's views up once so that each bind only sets their values.
         */
        public RoomViewHolder(View itemView) {
            super(itemView);

            layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            areaText = (TextView) itemView.findViewById(2131231722);
            priceText = (TextView) itemView.findViewById(2131231900);

        }

    }


}
