/*
 * Binds a list of MessageBean chat messages to RecyclerView rows, picking one of eight row layouts
 * from who sent the message (isIs_owner) and its type string: text, image, voice or video.
 * getItemViewType maps each message to a TYPE_ constant, onCreateViewHolder inflates the matching
 * layout and holder for that constant, and onBindViewHolder sends each row to a bind step that
 * fills avatar, time and content. Voice rows share one piece of state with the voice click and
 * completion listeners: playingViewId holds the position of the row whose audio is playing, or -1.
 * Each voice row's animation view gets its position as view id, so stopVoice can find that row and
 * reset its icon. Image taps are passed, with their position, to the adapter's clickListener.
 */
package com.RallaLor.jywl.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.adapter.BaseListAdapter;
import com.RallaLor.jywl.im.media.AudioPlayer;
import com.RallaLor.jywl.im.modle.MessageBean;
import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.RallaLor.jywl.utils.BubbleImageView;
import com.RallaLor.jywl.utils.GifTextView;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.bumptech.glide.Glide;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class ChatAdapter extends BaseListAdapter<MessageBean> {
    /**
     * These are the values getItemViewType returns: even values are messages from the other side
     * and odd values are the user's own, in pairs for text, image, voice and video.
     */
    public static final int TYPE_TEXT_OTHER = 0;//别人的文本
    public static final int TYPE_TEXT_OWN = 1;//我自己的文本
    public static final int TYPE_IMAGE_OTHER = 2; //别人的图片
    public static final int TYPE_IMAGE_OWN = 3;//我自己发的图片
    public static final int TYPE_VOICE_OTHER = 4;
    public static final int TYPE_VOICE_OWN = 5;
    public static final int TYPE_VIDEO_OTHER = 6;
    public static final int TYPE_VIDEO_OWN = 7;
    /**
     * Used for inflating and image loading, and cast to Activity in stopVoice, so the adapter must
     * be built with an Activity context.
     */
    private Context context3;
    /**
     * Both bubble widths are set once in the constructor from the screen width.
     */
    private int bubbleMaxWidth;
    private int bubbleMinWidth;
    /**
     * Same values as TYPE_TEXT_OTHER, TYPE_TEXT_OWN, TYPE_IMAGE_OTHER and TYPE_IMAGE_OWN; the
     * create and bind steps compare text and image rows against these instead of the TYPE_ names.
     */
    final int typeIdZero = 0;
    final int typeIdOne = 1;
    final int typeIdTwo = 2;
    final int typeIdThree = 3;
    public OnItemClickListener listener;

    //这个是用来控制声音播放的
    int playingViewId = -1;

    //停止播放音乐
    public void stopVoice() {
        // Does nothing when no voice is playing. Otherwise it finds the playing row's animation
        // view through the activity by the id that the bind step gave it (the row's position); if
        // that view is not in the hierarchy, only the audio is paused.
        if (playingViewId != -1) {
            View childView = (((Activity) context3).findViewById(playingViewId));
            if (childView != null) {
                // Because the view id is the position, it can be passed to getItemViewType to pick the idle icon
                // that matches the row's direction.
                if (getItemViewType(playingViewId) == TYPE_VOICE_OTHER) {
                    // receiver_voice_node_playing003 is the idle icon bindOtherVoice uses for
                    // incoming rows, and adj is the idle icon of own rows.
                    childView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
                } else {
                    childView.setBackgroundResource(R.mipmap.adj);
                }
            }
            // Pausing and clearing the id here lets each voice click listener call this first and
            // then record its own position without the old row staying marked as playing.
            AudioPlayer.pause();
            playingViewId = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Direction comes from isIs_owner and kind from getType(); getType() must not be null,
        // because equals is called on it.
        MessageBean message = items.get(position);
        if (message.isIs_owner()){//自己发送的消息
            if (message.getType().equals("img")) return TYPE_IMAGE_OWN;//图片
            else if (message.getType().equals("text")) return TYPE_TEXT_OWN;
            else if (message.getType().equals("video")) return TYPE_VIDEO_OWN;
            else if (message.getType().equals("voice")) return TYPE_VOICE_OWN;
        }else {
            if (message.getType().equals("img")) return TYPE_IMAGE_OTHER;
            else if (message.getType().equals("text")) return TYPE_TEXT_OTHER;
            else if (message.getType().equals("video")) return TYPE_VIDEO_OTHER;
            else if (message.getType().equals("voice")) return TYPE_VOICE_OTHER;
        }
        // A type string other than img, text, video or voice falls through to 0, so that message
        // is shown as an incoming text row with its content as the text.
        return 0;
    }


    public void setPlayListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Bubble widths are fractions of the screen width: on a 1080-pixel-wide display the max is
     * (int)(1080 * 0.5) = 540 and the min is (int)(1080 * 0.15) = 162.
     */
    public ChatAdapter(Context context) {
        context3 = context;
        WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        bubbleMaxWidth = (int) (displayMetrics.widthPixels * 0.5f);
        bubbleMinWidth = (int) (displayMetrics.widthPixels * 0.15f);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // holder stays null only for a viewType outside 0 to 7, and getItemViewType never returns
        // such a value.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == typeIdZero) {//别人发来的文本类型
            // Inflating with a null parent means the root's layout_ attributes in the XML are not
            // applied; the RecyclerView gives the row its default layout params when it is
            // attached.
            view = LayoutInflater.from(context3).inflate(R.layout.layout_msgfrom_list_item, null);
            holder = new OtherTextHolder(view);
        } else if (viewType == typeIdOne) {//自己发送的文本类型
            view = LayoutInflater.from(context3).inflate(R.layout.layout_msgto_list_item, null);
            holder = new OwnTextHolder(view);
        } else if (viewType == typeIdThree) {//自己发送的图片
            view = LayoutInflater.from(context3).inflate(R.layout.layout_imageto_list_item, null);
            holder = new OwnImageHolder(view);
        } else if (viewType == typeIdTwo) {//别人发送的图片
            view = LayoutInflater.from(context3).inflate(R.layout.layout_imagefrom_list_item, null);
            holder = new OtherImageHolder(view);
        }else if(viewType==TYPE_VOICE_OTHER){
            //别人的语音
            view=LayoutInflater.from(context3).inflate(R.layout.layout_voicefrom_list_item,null);
            holder=new OtherVoiceHolder(view);
        }else if(viewType==TYPE_VOICE_OWN){
            //自己的语音
            view=LayoutInflater.from(context3).inflate(R.layout.layout_voiceto_list_item,null);
            holder=new OwnVoiceHolder(view);
        }else if (viewType==TYPE_VIDEO_OWN){
            //自己的视频
            view=LayoutInflater.from(context3).inflate(R.layout.layout_video_to_item,null);
            holder=new ToVideoHolder(view);
        }else if (viewType==TYPE_VIDEO_OTHER){
            //别人的视频
            view=LayoutInflater.from(context3).inflate(R.layout.layout_video_from_item,null);
            holder=new FromVideoHolder(view);
        }
        return holder;
    }


    /**
     * Views of an incoming text row; content is a GifTextView and is filled from getContent in
     * onBindViewHolder.
     */
    public class OtherTextHolder extends RecyclerView.ViewHolder {

        private ImageView avatar, unusedIcon;
        private GifTextView content;
        private TextView time;
        public OtherTextHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_other_user_icon);
            this.time = itemView.findViewById(R.id.chat_time);
            this.content = itemView.findViewById(R.id.content);
        }
    }

    public class OwnTextHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private GifTextView content;
        private TextView time;
        LinearLayout group;
        public OwnTextHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_my_user_icon);
            this.time = itemView.findViewById(R.id.mychat_time);
            this.content = itemView.findViewById(R.id.mycontent);

        }
    }

    /**
     * failIcon and group are looked up here; bindOwnImage only makes group visible.
     */
    public class OwnImageHolder extends RecyclerView.ViewHolder {

        public ImageView avatar,failIcon;
        public TextView time;
        public LinearLayout group;
        public BubbleImageView image;
        public OwnImageHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_my_user_icon);
            this.time = itemView.findViewById(R.id.mychat_time);
            this.image = itemView.findViewById(R.id.image_message);
            this.failIcon = itemView.findViewById(R.id.mysend_fail_img);
            this.group = itemView.findViewById(R.id.image_group);
        }
    }

    public class OtherImageHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView time;
        public BubbleImageView image;
        public OtherImageHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_other_user_icon);
            this.time = itemView.findViewById(R.id.chat_time);
            this.image = itemView.findViewById(R.id.image_message);
        }
    }

    /**
     * animView receives the row position as its id in bindOwnVoice, which is how playingViewId and
     * stopVoice refer to this row.
     */
    public class OwnVoiceHolder extends RecyclerView.ViewHolder{
        //这是我自己发送的语音消息
        public ImageView avatar;
        public TextView time;
        public TextView duration;
        public FrameLayout container;
        public View failIcon;
        public LinearLayout group;
        public View animView;
        public OwnVoiceHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_my_user_icon);
            this.time = itemView.findViewById(R.id.mychat_time);
            this.duration = itemView.findViewById(R.id.voice_time);
            this.container = itemView.findViewById(R.id.voice_image);
            this.group = itemView.findViewById(R.id.voice_group);
            this.failIcon = itemView.findViewById(R.id.mysend_fail_img);
            this.animView = itemView.findViewById(R.id.id_recorder_anim);
            new MessageUserBean();
        }
    }

    /**
     * unreadIcon is the dot that the voice click listeners hide when the message is played.
     */
    public class OtherVoiceHolder extends RecyclerView.ViewHolder{
        //这是别人发来的语音消息
        public ImageView avatar;
        public TextView time;
        public TextView duration;
        public FrameLayout container;
        public LinearLayout group;
        public View animView;
        public View unreadIcon;
        public OtherVoiceHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.tb_other_user_icon);
            this.time = itemView.findViewById(R.id.chat_time);
            this.duration = itemView.findViewById(R.id.voice_time);
            this.container = itemView.findViewById(R.id.voice_receiver_image);
            this.group = itemView.findViewById(R.id.voice_group);
            this.unreadIcon = itemView.findViewById(R.id.receiver_voice_unread);
            this.animView = itemView.findViewById(R.id.id_receiver_recorder_anim);
        }
    }



    /**
     * Both video holders look up the same jzVideoPlayer and chat_time ids and differ only in the
     * avatar view id.
     */
    public class FromVideoHolder extends RecyclerView.ViewHolder{
        public ImageView avatar;
        public TextView time;
        public JzvdStd video;
        public FromVideoHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivFromUserIcon);
            time = itemView.findViewById(R.id.chat_time);
            video = itemView.findViewById(R.id.jzVideoPlayer);
        }
    }

    public class ToVideoHolder extends RecyclerView.ViewHolder{
        public ImageView avatar;
        public TextView time;
        public JzvdStd video;
        public ToVideoHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivToUserIcon);
            time = itemView.findViewById(R.id.chat_time);
            video = itemView.findViewById(R.id.jzVideoPlayer);
        }
    }


    /**
     * Incoming image rows take their avatar from getTo_avatar, while incoming text and voice rows
     * use getFrom_avatar.
     */
    private void bindOtherImage(OtherImageHolder holder, MessageBean bean, int position) {
        GlideImageLoader2.loadImage(context3, holder.avatar, bean.getTo_avatar());
        // getContent is the image source; the bubble background differs between incoming
        // (chatfrom) and own (chatto) rows.
        holder.image.load(bean.getContent(), R.drawable.chatfrom_bg_focused,0);
        holder.time.setText(bean.getCreate_time());
        holder.time.setVisibility(View.VISIBLE);
        // The position is captured when the row is bound, so a tap reports the position from the
        // last bind.
        holder.image.setOnClickListener(new PositionClickListener(this, position));
    }

    private void bindOwnImage(OwnImageHolder holder, MessageBean bean, int position) {
        GlideImageLoader2.loadImage(context3, holder.avatar, bean.getFrom_avatar());
        holder.group.setVisibility(View.VISIBLE);
        holder.image.load(bean.getContent(), R.drawable.chatto_bg_focused,0);
        holder.time.setText(bean.getCreate_time());
        holder.time.setVisibility(View.VISIBLE);
        // ImageClickListener forwards the tap and position to clickListener in the same way
        // PositionClickListener does.
        holder.image.setOnClickListener(new ImageClickListener(this, position));
    }

    private void bindOwnVoice(OwnVoiceHolder holder, MessageBean bean, final int position) {
        GlideImageLoader2.loadImage(context3, holder.avatar, bean.getFrom_avatar());
        holder.group.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(bean.getCreate_time());
        // The position becomes the view id so stopVoice and the click listeners can find this row
        // and compare it with playingViewId. Example: binding position 5 gives animView id 5, and
        // a tap then stores 5 in playingViewId.
        holder.animView.setId(position);
        // A row that is rebound while its clip plays gets the animation started again, because a
        // newly set AnimationDrawable background starts out stopped.
        if (position == playingViewId) {
            //先换成默认图片
            holder.animView.setBackgroundResource(R.mipmap.adj);
            // The animated drawable must be set as the background before getBackground is cast to
            // AnimationDrawable and started.
            holder.animView.setBackgroundResource(R.drawable.voice_play_send);
            ((AnimationDrawable) holder.animView.getBackground()).start();
        } else {
            holder.animView.setBackgroundResource(R.mipmap.adj);
        }
        //跟接收方非常相似
        Log.e("ssss-ToVoiceData",bean.getContent() == null ? "" : bean.getContent());

        // OwnVoiceClickListener plays the clip and runs the animation when the row is tapped.
        holder.group.setOnClickListener(new OwnVoiceClickListener(this,holder,bean));
    }

    /**
     * Same flow as bindOwnVoice, but with the receiver idle icon and the voice_play_receiver
     * animation.
     */
    private void bindOtherVoice(OtherVoiceHolder holder, MessageBean bean, final int position) {
        GlideImageLoader2.loadImage(context3, holder.avatar, bean.getFrom_avatar());
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(bean.getCreate_time());
        holder.group.setVisibility(View.VISIBLE);
        holder.animView.setId(position);
        if (position == playingViewId) {
            //先换成默认图片
            holder.animView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            holder.animView.setBackgroundResource(R.drawable.voice_play_receiver);
            ((AnimationDrawable) holder.animView.getBackground()).start();
        } else {
            holder.animView.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
        }
        // A view keeps one click listener, so the OtherVoiceFileClickListener set on the next line
        // is the one that handles taps on this row.
        holder.group.setOnClickListener(new OtherVoiceClickListener(this,holder,bean));
        holder.group.setOnClickListener(new OtherVoiceFileClickListener(this,holder,bean));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type, which onCreateViewHolder used to build the holder,
        // so each cast below matches the holder class.
        MessageBean bean = items.get(position);

        if (holder.getItemViewType() == typeIdOne) {//绑定自己的文本消息

            OwnTextHolder holder2 = (OwnTextHolder) holder;
            GlideImageLoader2.loadImage(context3, holder2.avatar,bean.getFrom_avatar());
            holder2.content.setText(bean.getContent());
            holder2.time.setText(bean.getCreate_time());
            holder2.time.setVisibility(View.VISIBLE);

        } else if (holder.getItemViewType() == typeIdZero) {//绑定别人的文本消息

            OtherTextHolder holder2 = (OtherTextHolder) holder;
            // Incoming text rows take their avatar from getFrom_avatar.
            GlideImageLoader2.loadImage(context3, holder2.avatar,bean.getFrom_avatar());
            holder2.content.setText(bean.getContent());
            holder2.time.setText(bean.getCreate_time());
            holder2.time.setVisibility(View.VISIBLE);

        } else if (holder.getItemViewType() == typeIdTwo) {//绑定其他人的图片

            bindOtherImage((OtherImageHolder) holder, bean, position);

        } else if (holder.getItemViewType() == typeIdThree) {

            bindOwnImage((OwnImageHolder) holder, bean, position);

        }else if(holder.getItemViewType()==TYPE_VOICE_OTHER){
            bindOtherVoice((OtherVoiceHolder) holder,bean,position);
        }else if(holder.getItemViewType()==TYPE_VOICE_OWN){
            bindOwnVoice((OwnVoiceHolder) holder,bean,position);
        }else if(holder.getItemViewType()==TYPE_VIDEO_OTHER){
            bindFromVideo((FromVideoHolder) holder,bean,position);
        }else if(holder.getItemViewType()==TYPE_VIDEO_OWN){
            bindToVideo((ToVideoHolder) holder,bean,position);
        }

    }


    /**
     * Loads the avatar and time, passes the content URL through the application's proxy, and gives
     * the proxied URL both to Glide for holder.video.wa and to holder.video.a.
     */
    private void bindFromVideo(FromVideoHolder holder, MessageBean bean, int position) {
        GlideImageLoader2.loadImage(context3,holder.avatar,bean.getFrom_avatar());
        holder.time.setText(bean.getCreate_time());
        // Jzvd.v_2 and Jzvd.w are static fields, so setting them here affects every Jzvd player,
        // not only this row.
        Jzvd.v_2 = 1;
        Jzvd.w = 1;
        String str = RallaLorApplication.getProxy(context3).getProxyUrl(bean.getContent());
        Glide.with(context3).load(str).into(holder.video.wa);
        holder.video.a(str, "", 0);
    }

    private void bindToVideo(ToVideoHolder holder, MessageBean bean, int position) {
        // Own video rows take their avatar from getTo_avatar, while own text, image and voice rows
        // use getFrom_avatar.
        GlideImageLoader2.loadImage(context3,holder.avatar,bean.getTo_avatar());
        holder.time.setText(bean.getCreate_time());
        Jzvd.v_2 = 1;
        Jzvd.w = 1;
        String str = RallaLorApplication.getProxy(context3).getProxyUrl(bean.getContent());
        Glide.with(context3).load(str).into(holder.video.wa);
        holder.video.a(str, "", 0);
    }


    @Override
    public int getItemCount() {
        // Row count is the size of items, the same list that getItemViewType and onBindViewHolder
        // index by position.
        return items.size();
    }


}
