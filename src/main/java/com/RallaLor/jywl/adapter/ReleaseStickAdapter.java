/*
 * RecyclerView adapter for the content blocks of a post. Each ReleaseStickContentItemVo is text,
 * an image or a video, chosen by its type string. For those three types, onBindViewHolder makes
 * one of the text view, the image and the video player visible and hides the other two. Image and
 * video addresses are built from ApiPaths.getFileBaseUrl(4) plus the item's value. Three views per
 * row (add button, whole row, single image) each get a listener that forwards to the same
 * clickListener with the row position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.finals.ApiPaths;
import com.RallaLor.jywl.obj.ReleaseStickContentItemVo;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 列表适配器
 */

public class ReleaseStickAdapter extends BaseListAdapter<ReleaseStickContentItemVo> {
    /**
     * Starts at -1, below any valid position. Only the getter and setter touch it.
     */
    private int selectedIndex = -1;
    private LayoutInflater inflater;

    /**
     * Stores the context in the inherited field that binding uses for Glide and the proxy.
     */
    public ReleaseStickAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private View findChildById(ViewGroup group, int id) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = group.getChildAt(i);
            if (v.getId() == id)
                return v;
            if (v instanceof ViewGroup) {
                return findChildById((ViewGroup) v, id);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseStickViewHolder(inflater.inflate(R.layout.item_release_stick, parent, false));
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReleaseStickContentItemVo bean = items.get(position);
        ReleaseStickViewHolder vh = (ReleaseStickViewHolder) holder;

        // TextUtils.isEmpty guards against a null type before equals is called. A type that is
        // empty or not one of text, img or video changes no visibility, so a recycled row keeps
        // whatever its previous bind left showing.
        if(!TextUtils.isEmpty(bean.getType())&&bean.getType().equals("text")){
            vh.text.setVisibility(View.VISIBLE);
            vh.text.setText(bean.getValue());
            vh.videoPlayer.setVisibility(View.GONE);
            vh.img.setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(bean.getType())&&bean.getType().equals("img")){
            // The image address is the file base URL plus the item's value, loaded into img, which
            // is shown just below.
            GlideImageLoader2.loadImage(context,vh.img,ApiPaths.getFileBaseUrl(4)+bean.getValue(),R.mipmap.none_image);
            vh.text.setVisibility(View.GONE);
            vh.videoPlayer.setVisibility(View.GONE);
            vh.img.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(bean.getType())&&bean.getType().equals("video")){
            vh.text.setVisibility(View.GONE);
            vh.videoPlayer.setVisibility(View.VISIBLE);
            vh.img.setVisibility(View.GONE);

            Jzvd.v_2 = 1;
            Jzvd.w = 1;

            // The full file address is handed to the application's proxy. The returned URL is used
            // for both the Glide load and the player, so both go through the proxy.
            String proxyUrl = RallaLorApplication.getProxy(context).getProxyUrl(ApiPaths.getFileBaseUrl(4)+bean.getValue());
            Glide.with(context).load(proxyUrl).into(vh.videoPlayer.wa);
            vh.videoPlayer
                    .a(proxyUrl, "", 0);

        }


        // All three listeners report the same position to the one clickListener, so the handler
        // has to tell them apart by the view it receives.
        vh.addButton.setOnClickListener(new ReleaseStickAddClickListener(this, position));
        vh.llItem.setOnClickListener(new ReleaseStickItemClickListener(this, position));

        vh.singleImage.setOnClickListener(new ReleaseStickImageClickListener(this, position));

    }

    /**
     * Looks up each child once per row. Binding toggles text, img and videoPlayer, and attaches
     * listeners to llItem, addButton and singleImage.
     */
    private class ReleaseStickViewHolder extends LRecyclerViewAdapter.ViewHolder {
        private LinearLayout llItem;
        private RelativeLayout videoLayout;
        private ImageView img;
        private ImageView videoPlay;
        private ImageView videoCover;
        private ImageView singleImage;
        private TextView text;

        private ImageView addButton;


        private JzvdStd videoPlayer;


        public ReleaseStickViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            text = (TextView) itemView.findViewById(R.id.text_coontent);
            videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            videoCover = (ImageView) itemView.findViewById(R.id.iv_video);
            videoPlay = (ImageView) itemView.findViewById(R.id.iv_video_play);
            singleImage = (ImageView) itemView.findViewById(R.id.image_img);
            img = (ImageView) itemView.findViewById(R.id.iv_img);
            addButton = (ImageView) itemView.findViewById(R.id.iv_add);
            videoPlayer = (JzvdStd) itemView.findViewById(R.id.jzVideoPlayer);
        }
    }
}
