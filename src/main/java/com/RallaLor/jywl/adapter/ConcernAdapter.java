/*
 * Binds followed-user rows (avatar, name, sign text) whose root view is cast to SwipeMenuView, so
 * item_concern must have that widget at its root. A tap on the chat text reaches the inherited
 * clickListener through RecyclerItemClickListener. A tap on the unfollow button reaches
 * menuListener3 through SwipeMenuClickListener2, which then closes the row's menu. Swiping stays
 * off until setSwipeEnabled(true), and the flag is read only while binding.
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
import com.RallaLor.jywl.obj.ConcernVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.SwipeMenuView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ConcernAdapter extends BaseListAdapter<ConcernVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1 and is only stored and returned by the accessors. onBindViewHolder uses its own
   * position parameter instead.
   */
  private int position = -1;

  public ConcernAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  private View findViewByIdIn(ViewGroup v, int id) {
    for (int i = 0; i < v.getChildCount(); i++) {
      View view = v.getChildAt(i);
      if (view.getId() == id) {
        return view;
      }
      if (view instanceof ViewGroup) {
        return findViewByIdIn((ViewGroup) view, id);
      }
    }
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
    return new ConcernViewHolder(inflater.inflate(R.layout.item_concern,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Read in onBindViewHolder. Rows already bound keep their old swipe setting until they are bound
   * again, for example after notifyDataSetChanged.
   */
  private boolean swipeEnabled = false;

  /**
   * Receives the adapter row index when the unfollow button in a row's swipe menu is tapped.
   */
  public interface OnMenuClickListener {
    void onMenuClick(int position);
  }

  /**
   * Package-private so SwipeMenuClickListener2 can read it. While it is null, unfollow taps do
   * nothing and the menu stays open.
   */
  OnMenuClickListener menuListener3;

  public void setMenuListener(OnMenuClickListener listener) {
    menuListener3 = listener;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    ConcernVo vo = items.get(position);
    ConcernViewHolder holder1 = (ConcernViewHolder) holder;
    GlideImageLoader2.loadImage(context,holder1.ivAvatar,vo.getAvatar(),R.mipmap.none_image);
    holder1.tvName.setText(vo.getUser_name());
    holder1.tvSign.setText(vo.getSign_info());
    // The chat text reports this row's bind-time position to the inherited clickListener.
    RecyclerItemClickListener clickListener = new RecyclerItemClickListener(this,position);
    holder1.tvChat.setOnClickListener(clickListener);
    ((SwipeMenuView)holder.itemView).setMenuMode(true).setSwipeEnable(swipeEnabled);
    // The holder is handed over so the listener can close this row's SwipeMenuView after it
    // notifies menuListener3.
    SwipeMenuClickListener2 listener = new SwipeMenuClickListener2(this,position,holder);
    holder1.tvUnfollow.setOnClickListener(listener);
  }

  public void setSwipeEnabled(boolean enable) {
    this.swipeEnabled = enable;
  }

  /**
   * ivAvatar reads the iv_head id. All lookups run once, when the holder is created.
   */
  private class ConcernViewHolder extends LRecyclerViewAdapter.ViewHolder  {
    private LinearLayout llItem;
    private TextView tvSign;
    private TextView tvName;
    private TextView tvChat;
    private TextView tvUnfollow;
    private ImageView ivAvatar;

    public ConcernViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      tvChat = itemView.findViewById(R.id.tv_chat);
      tvUnfollow = itemView.findViewById(R.id.tv_unfollow);
      tvName = itemView.findViewById(R.id.tv_name);
      tvSign = itemView.findViewById(R.id.tv_sign);
      ivAvatar = itemView.findViewById(R.id.iv_head);
    }

  }
}
