/*
 * Turns each AdvertisesVo into a swipeable item_advertises row showing title, salary, city,
 * company and time, plus a status icon shown only in mode 0. Hot items (is_hot() == 1) get a red
 * suffix after the title through setHighlightedText. Row clicks, long clicks, refresh, delete and
 * cancel taps go to small listener classes. Each is created per bind with this adapter and the
 * bound position. mode, editMode and swipeEnabled are read only in onBindViewHolder, so a change
 * made through their setters shows only on rows bound after it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.AdvertisesVo;
import com.RallaLor.jywl.widget.SwipeMenuView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class AdvertisesAdapter extends BaseListAdapter<AdvertisesVo> {
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called.
     */
    OnItemOperateListener listener;
    /**
     * Starts at -1, which hides the status icon. Only the value 0 shows it, so any other mode
     * behaves like the default.
     */
    private int mode=-1;
    /**
     * Off by default. It is applied to every row's SwipeMenuView at bind time.
     */
    private boolean swipeEnabled=false;
    private boolean editMode=false;//true 显示删除按钮;false 显示取消按钮

    /**
     * The inflater is built once from the given context and reused for every row created.
     */
    public AdvertisesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    private View findChildViewById(ViewGroup vg, int id) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view.getId() == id)
                return view;
            if (view instanceof ViewGroup)
                return findChildViewById((ViewGroup) view, id);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the inflated root its layout params.
        return new AdvertisesViewHolder(inflater.inflate(R.layout.item_advertises, viewGroup, false));
    }

    /**
     * Rows already on screen keep their old icon state until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;

    }
    public int getMode(){
        return mode;
    }
    public void setListener(OnItemOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemOperateListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder w, final int i) {
        // The item is read once and shared by every field below. The same index is also read
        // through items.get(i) for the hot check.
        final AdvertisesVo vo = items.get(i);
        final AdvertisesViewHolder viewHolder = (AdvertisesViewHolder) w;
        // Only a hot flag of exactly 1 gets the coloured suffix. For title "Cook" the row reads
        // "Cook [分享得红包]", with the suffix in red.
        if (1==items.get(i).is_hot()){
            setHighlightedText(items.get(i).getPosition_name()," [分享得红包]",viewHolder.titleText );
        }else {
            viewHolder.titleText.setText(vo.getPosition_name());
        }

        viewHolder.salaryText.setText(vo.getSalary_id_name());
        viewHolder.cityText.setText(vo.getCity_id_name());
        viewHolder.companyText.setText(vo.getCompany_name());
        viewHolder.timeText.setText(vo.getTime());

        // Refresh is hidden first so a recycled row that showed it for an earlier item doesn't
        // keep it. Only status 1 in mode 0 shows it again.
        viewHolder.refreshText.setVisibility(View.GONE);
        // In mode 0, status 0 shows examine2, status 1 shows examine3 plus the refresh text, and
        // status 2 shows examine1.
        if(mode==0){
            viewHolder.examineIcon.setVisibility(View.VISIBLE);
            if (vo.getStatus()==0){
                viewHolder.examineIcon.setImageResource(R.mipmap.examine2);
            } else if (vo.getStatus()==1){
                viewHolder.examineIcon.setImageResource(R.mipmap.examine3);
                viewHolder.refreshText.setVisibility(View.VISIBLE);
                viewHolder.refreshText.setText("刷新");
            } else if (vo.getStatus()==2){
                viewHolder.examineIcon.setImageResource(R.mipmap.examine1);
            }
        }else{
            viewHolder.examineIcon.setVisibility(View.GONE);
        }
        // Each bind replaces the listeners from the row's previous use with new ones holding this
        // bind's position i.
        viewHolder.itemLayout.setOnClickListener(new HolderClickForwarder(this,i));

        viewHolder.refreshText.setOnClickListener(new ItemClickListener2(this,i));
        viewHolder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this,i));
        // Exactly one of delete and cancel is visible: delete when editMode is true, cancel
        // otherwise.
        if (editMode){
            viewHolder.deleteText.setVisibility(View.VISIBLE);
            viewHolder.cancelText.setVisibility(View.GONE);
        }else {
            viewHolder.cancelText.setVisibility(View.VISIBLE);
            viewHolder.deleteText.setVisibility(View.GONE);

        }
        ((SwipeMenuView)w.itemView).setMenuMode(true).setSwipeEnable(swipeEnabled);
        // Delete and cancel listeners also receive the holder, unlike the click listeners above.
        viewHolder.deleteText.setOnClickListener(new SwipeMenuDeleteListener2(this,i,w));
        viewHolder.cancelText.setOnClickListener(new SwipeMenuCancelListener(this,i,w));
    }

    /**
     * The first span covers all of str. The red span covers only the appended part: for str "Cook" and the
     * 8-char suffix " [分享得红包]", it covers 4 to 12.
     */
    public static void setHighlightedText(String str,String comment,TextView textView) {
        String allStr = str +comment;  //完整string
        SpannableStringBuilder style = new SpannableStringBuilder(allStr);
        // The base text gets an explicit #333333 colour rather than the TextView's own.
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either span edge uncoloured.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3D3D")), str.length(), allStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);

    }



    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every rebind.
     */
    private class AdvertisesViewHolder extends LRecyclerViewAdapter.ViewHolder {

        private LinearLayout itemLayout;
        private TextView salaryText;
        private TextView titleText;
        private TextView cityText;
        private TextView timeText;
        private TextView companyText;

        private TextView refreshText;
        private TextView deleteText;
        private ImageView examineIcon;
        private TextView cancelText;
        public AdvertisesViewHolder(View itemView) {
            super(itemView);

            this.itemLayout = itemView.findViewById(R.id.ll_item);
            this.salaryText=itemView.findViewById(R.id.tv_text_money);
            this.titleText = itemView.findViewById(R.id.tv_text);//Title
            this.cityText = itemView.findViewById(R.id.tv_text_city_name);
            this.timeText = itemView.findViewById(R.id.tv_text_time);
            this.companyText = itemView.findViewById(R.id.tv_text_company);
            this.refreshText = itemView.findViewById(R.id.tv_refresh);
            this.deleteText = itemView.findViewById(R.id.tvDelete);
            this.examineIcon=itemView.findViewById(R.id.iv_examine);
            this.cancelText = itemView.findViewById(R.id.tvCancel);
        }
    }
    /**
     * Takes effect on each row's SwipeMenuView the next time that row is bound.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Switches which of delete or cancel the rows show, from the next bind on.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
