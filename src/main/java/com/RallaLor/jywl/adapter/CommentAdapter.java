/*
 * Binds each comment row: avatar through GlideImageLoader2, user name, time, content, and a nested
 * LRecyclerView whose own ReviewAdapter lists that comment's replies. Items, context and click
 * plumbing come from BaseListAdapter. Every bind builds a fresh inner adapter, wrapper and layout
 * manager from the current CommentVo. Taps on the reply text go to ForwardClickListener, and taps
 * on nested reply rows go to ForwardingItemListener. Both listeners receive this adapter and the
 * outer row position captured at bind time.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.obj.CommentVo;
import com.RallaLor.jywl.obj.ReviewVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.RallaLor.jywl.widget.MyGridView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class CommentAdapter extends BaseListAdapter<CommentVo> {

  private LayoutInflater inflater;

  /**
   * Starts at -1. setPosition and getPosition only store and return it; onBindViewHolder uses its
   * own position parameter, which shadows this field.
   */
  private int position = -1;

  public CommentAdapter(Context context) {
    // The inflater is built once from the constructor context and reused for every row that
    // onCreateViewHolder creates.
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
    // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so the
    // root layout params of item_comments are resolved.
    return new CommentViewHolder(inflater.inflate(R.layout.item_comments,parent,false));
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
    CommentVo vo = items.get(position);
    CommentViewHolder holder1 = (CommentViewHolder) holder;
    // The avatar URL is loaded into ivAvatar, and R.mipmap.none_image is also passed to the
    // loader.
    GlideImageLoader2.loadImage(context,holder1.ivAvatar,vo.getAvatar(),R.mipmap.none_image);
    holder1.tvUserName.setText(vo.getUser_name());
    // A middle dot is appended straight after the time, so a time of 10:30 renders as "10:30·".
    holder1.tvTime.setText(vo.getTime() + "·");
    holder1.tvContent.setText(vo.getContent());
    // A recycled holder may still show the previous comment's replies. Building a new layout
    // manager and inner adapter on each bind keeps the nested list tied to this row's CommentVo.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    holder1.rvComments.setLayoutManager(layoutManager);
    BaseListAdapter<ReviewVo> adapter = new ReviewAdapter(context);
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
    // The replies are loaded into the inner adapter before the wrapper is attached, so the nested
    // list shows them as soon as it is set.
    adapter.replaceItems(vo.getReview());
    holder1.rvComments.setAdapter(mLRecyclerViewAdapter);
    // Pull-to-refresh and load-more are both turned off, so the nested list behaves as a plain
    // static list inside the outer row.
    holder1.rvComments.setPullRefreshEnabled(false);
    holder1.rvComments.setLoadMoreEnabled(false);
    // Both listeners keep the bind-time position. If rows move without a rebind, a tap reports the
    // index the row had when it was last bound.
    ForwardClickListener clickListenerA = new ForwardClickListener(this,position);
    holder1.tvReply.setOnClickListener(clickListenerA);
    ForwardingItemListener clickListenerB = new ForwardingItemListener(this,position);
    adapter.setClickListener(clickListenerB);
  }

  /**
   * Looks up the row's views once, when the holder is created, so binds don't repeat the lookups.
   * ivAvatar reads iv_commenthead and tvTime reads tv_createTime.
   */
  private class CommentViewHolder extends LRecyclerViewAdapter.ViewHolder {
    private LinearLayout llItem;
    private LinearLayout llExtra;
    private TextView tvExtraG;
    private TextView tvExtraE;
    private TextView tvExtraF;
    private TextView tvExtraD;
    private TextView tvExtraC;
    private TextView tvExtraA;
    private TextView tvExtraB;
    private TextView tvContent;
    private TextView tvTime;
    private LRecyclerView rvComments;
    private TextView tvUserName;
    private ImageView ivAvatar;
    private TextView tvReply;
    private MyGridView gridImages;
    public CommentViewHolder(View itemView) {
      super(itemView);
      llItem = itemView.findViewById(R.id.ll_item);
      rvComments = itemView.findViewById(R.id.rv_comments);
      tvReply = itemView.findViewById(R.id.tv_reply);
      tvContent = itemView.findViewById(R.id.tv_content);
      tvTime = itemView.findViewById(R.id.tv_createTime);
      tvUserName = itemView.findViewById(R.id.tv_userName);
      ivAvatar = itemView.findViewById(R.id.iv_commenthead);
    }
  }
}
