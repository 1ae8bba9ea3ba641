/*
 * Binds HouseVo items into item_house rows of a RecyclerView list. Each row's label, address and
 * price layout depend on the item's type, and an examine badge depends on its status when
 * selectedPosition is 0. Each bind attaches small listener objects that capture this adapter and
 * the bound position. These forward taps to the base adapter's click and long-click listeners or,
 * for the swipe menu's delete and cancel buttons, to the OnSwipeMenuListener set through
 * setMenuListener. The swipe flag, edit mode and selected position are read only inside
 * onBindViewHolder, so a change shows only in rows bound after it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.HouseVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.SwipeMenuView;

/**
 * 房源 适配器
 */
public class HouseAdapter extends BaseListAdapter<HouseVo> {

    //当前选中位置
    private int selectedPosition = -1;
    /**
     * Created once in the constructor and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    //是否可滑动
    private boolean swipeEnabled = false;

    /**
     * Read in onBindViewHolder and handed to each row's SwipeMenuView, so rows already on screen
     * keep their old setting until they are bound again.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * The context is kept both for inflation and in the inherited field that onBindViewHolder
     * passes to the image loader.
     */
    public HouseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    //递归找到目标的 view
    private View findChildById(ViewGroup root, int viewId) {
        // Scans children in order and returns the first direct match. The first non-matching child
        // that is a ViewGroup ends the scan: the result of searching inside it is returned, and
        // later siblings are not checked.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v.getId() == viewId) {
                return v;
            } else if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, viewId);
            }
        }
        // Reached when root has no children or none of the children checked matched.
        return null;
    }

    /**
     * 根据关键字突出显示
     */
    public static void setTwoToneText(String input, String text, TextView textView) {
        // Grey covers 0 to input.length(), end exclusive, and red covers the text after input.
        // E.g. input "abc" with text "12" gives grey "abc" and red "12". An empty input gives a
        // zero-length grey span, which is ignored.
        String str = input + text;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan rSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan bSpan = new ForegroundColorSpan(Color.parseColor("#FF3D3D"));
        builder.setSpan(rSpan, 0, input.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(bSpan, input.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the view itself.
        return new HouseViewHolder(inflater.inflate(R.layout.item_house, parent, false));
    }

    /**
     * onBindViewHolder only tests whether this equals 0, which shows the examine badge; the
     * default of -1 hides it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * Chooses which of the swipe menu's delete and cancel buttons a row shows when it is bound.
     */
    private boolean editMode = false;

    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HouseVo vo = items.get(position);
        HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
        //图片
        GlideImageLoader2.loadImage(context, houseViewHolder.imageView, vo.getImg().isEmpty() ? null : vo.getImg().get(0), R.mipmap.def_icon);
        // Any is_hot value other than 1 clears the label, which a recycled holder needs so that it
        // does not keep the previous row's text.
        if (1 == (items.get(position).getIs_hot())) {
            houseViewHolder.hotText.setText(" [分享得红包]");
        } else {
            houseViewHolder.hotText.setText("");
        }
        //文本标题
        houseViewHolder.titleText.setText(vo.getTitle());


        // Hidden first so that only a status-1 item under selected position 0 shows the refresh
        // button; otherwise a recycled row would keep it.
        houseViewHolder.refreshButton.setVisibility(View.GONE);
        // Statuses 0, 1 and 2 each set their own icon; any other status leaves the icon visible
        // with the image it already had.
        if (selectedPosition == 0) {
            houseViewHolder.examineIcon.setVisibility(View.VISIBLE);
            if (vo.getStatus() == 0) {
                houseViewHolder.examineIcon.setImageResource(R.mipmap.examine2);
            } else if (vo.getStatus() == 1) {
                houseViewHolder.examineIcon.setImageResource(R.mipmap.examine3);
                houseViewHolder.refreshButton.setVisibility(View.VISIBLE);
                houseViewHolder.refreshButton.setText("刷新");
            } else if (vo.getStatus() == 2) {
                houseViewHolder.examineIcon.setImageResource(R.mipmap.examine1);
            }
        } else {
            houseViewHolder.examineIcon.setVisibility(View.GONE);
        }

        // "1" shows the sale name and a price per square metre, and "2" shows the mode name and a
        // monthly price. Any other type, null included since "1".equals(null) is false, shows the
        // total price in 万 with the unit price on a second line.
        if ("1".equals(vo.getType())) {
            houseViewHolder.typeText.setVisibility(View.VISIBLE);
            houseViewHolder.typeText.setText(vo.getSale_id_name());
            houseViewHolder.addressText.setText("【" + vo.getCity_id_name() + "】" + vo.getAddress());
            houseViewHolder.priceText.setText(vo.getPrice() + "元/平米");
            houseViewHolder.priceTwoText.setVisibility(View.GONE);
        } else if ("2".equals(vo.getType())) {
            houseViewHolder.typeText.setVisibility(View.VISIBLE);
            houseViewHolder.typeText.setText(vo.getMode_id_name());
            houseViewHolder.addressText.setText("【" + vo.getCity_id_name() + "】" + vo.getAddress());
            houseViewHolder.priceText.setText(vo.getPrice() + "元/月");
            houseViewHolder.priceTwoText.setVisibility(View.GONE);
        } else {
            houseViewHolder.priceTwoText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the label's space in the row, so the layout does
            // not shift.
            houseViewHolder.typeText.setVisibility(View.INVISIBLE);
            houseViewHolder.priceText.setText(vo.getTotal_price() + "万");
            // E.g. room "A", area 90, floor 5, total floor 18 and position "B" give
            // "A|90㎡|5层(18层)|B".
            houseViewHolder.addressText.setText(vo.getRoom_id_name() + "|" + vo.getArea() + "㎡|" + vo.getFloor() + "层(" + vo.getTotal_floor() + "层)|" + vo.getPosition_id_name());
            houseViewHolder.priceTwoText.setText(vo.getPrice() + "元/㎡");
        }


        // A View holds one OnClickListener, so the HouseCallRepeatClickListener set below replaces
        // this one; both forward the same call.
        houseViewHolder.callButton.setOnClickListener(new HouseCallClickListener(this, position));

        houseViewHolder.layoutItem.setOnClickListener(new HouseItemClickListener(this, position));

        houseViewHolder.refreshButton.setOnClickListener(new HouseRefreshClickListener(this, position));

        houseViewHolder.callButton.setOnClickListener(new HouseCallRepeatClickListener(this, position));

        // Returns true, consuming the long press, only when a long-click listener is set.
        houseViewHolder.layoutItem.setOnLongClickListener(new HouseItemLongClickListener(this, position));


        // Exactly one of the two swipe menu buttons is visible; both branches set both views
        // because holders are reused.
        if (editMode) {
            houseViewHolder.deleteButton.setVisibility(View.VISIBLE);
            houseViewHolder.cancelButton.setVisibility(View.GONE);
        } else {
            houseViewHolder.cancelButton.setVisibility(View.VISIBLE);
            houseViewHolder.deleteButton.setVisibility(View.GONE);
        }
        ((SwipeMenuView) holder.itemView).setMenuMode(true).setSwipeEnable(swipeEnabled);


        // The holder is kept so the listener can close this row's swipe menu after notifying
        // menuListener2.
        houseViewHolder.deleteButton.setOnClickListener(new HouseSwipeDeleteClickListener(this, position, holder));

        houseViewHolder.cancelButton.setOnClickListener(new HouseSwipeCancelClickListener(this, position, holder));

    }

    /**
     * Both methods receive the position captured when the row was bound.
     */
    public interface OnSwipeMenuListener {
        void onDeleteClick(int position);
        void onCancelClick(int position);
    }

    /**
     * Package-private so the swipe listener classes in this package can read it; while it is null,
     * taps on delete and cancel do nothing.
     */
    OnSwipeMenuListener menuListener2;

    public void setMenuListener(OnSwipeMenuListener menuListener) {
        this.menuListener2 = menuListener;
    }


    private class HouseViewHolder extends com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter.ViewHolder {

        //整个item
        private LinearLayout layoutItem;
        //文本标题
        private TextView priceText;
        private TextView titleText;
        private TextView addressText;
        private TextView typeText;
        private TextView priceTwoText;
        private ImageView examineIcon;
        private TextView callButton;
        private TextView refreshButton;
        private TextView deleteButton;
        private TextView cancelButton;
        private TextView hotText;
        //图片
        private ImageView imageView;


        /**
         * Looks each child view up once so that binding does not search the tree again; the casts
         * assume the view types used in item_house.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);

            layoutItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            priceText = (TextView) itemView.findViewById(2131231841);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            priceTwoText = (TextView) itemView.findViewById(R.id.tv_price2);
            examineIcon = (ImageView) itemView.findViewById(R.id.iv_examine);
            callButton = (TextView) itemView.findViewById(R.id.tv_call);
            refreshButton = (TextView) itemView.findViewById(R.id.tv_refresh);
            deleteButton = (TextView) itemView.findViewById(R.id.tvDelete);
            cancelButton = (TextView) itemView.findViewById(R.id.tvCancel);
            hotText = (TextView) itemView.findViewById(R.id.tv_hot);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

    }


}
