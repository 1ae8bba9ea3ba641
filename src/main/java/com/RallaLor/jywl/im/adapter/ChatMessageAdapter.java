/*
 * Binds a list of TextPair chat messages to ListView rows using two layouts: a message whose
 * offset is 1 gets the send layout with a read-status label, and any other gets the receive layout
 * with a fixed sender label. getItemViewType and getView make the same offset test, so each
 * recycled row always has the holder fields its binding code uses. The list is held by reference,
 * so callers must call notifyDataSetChanged after changing it.
 */
package com.RallaLor.jywl.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.im.modle.TextPair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    Context context;
    List<TextPair> messages;
    LayoutInflater inflater;

    public ChatMessageAdapter(Context context, List<TextPair> messages) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The hint is parsed as epoch milliseconds and formatted in the device time zone. A
     * non-numeric hint throws NumberFormatException out of getView.
     */
    private String formatTime(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = Long.parseLong(times);
        return sdf.format(new Date(time));
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 0 is the send layout and type 1 is the receive layout. The ListView only passes back a
     * convertView of the same type, which keeps readStatus set on send rows and serverText set on
     * receive rows.
     */
    @Override
    public int getItemViewType(int position) {
        TextPair message = messages.get(position);
        if (message.getOffset() == 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextPair message = messages.get(position);
        String chatContent = message.getName();
        String chatTime = formatTime(message.getHint());
        int offset = message.getOffset();
        int read = message.getLimit();
        ViewHolder holder;

        // A holder is built only when a new row is inflated; after that it travels with the view
        // through its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            if (offset != 1) {
                convertView = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
                holder.serverText = (TextView) convertView.findViewById(R.id.tv_name);
            } else {
                convertView = inflater.inflate(R.layout.item_chat_send_text, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.sendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
                holder.readStatus = (TextView) convertView.findViewById(R.id.tv_isRead);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Time and content are set again on every bind because a recycled row still shows the
        // previous message's values.
        holder.sendTime.setText(chatTime);
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(chatContent);
        // A read flag of 0 gives the blue label, 1 gives the gray label, and any other value
        // blanks the text.
        if (offset == 1) {
            if (read == 0) {
                holder.readStatus.setText("未读");
                holder.readStatus.setTextColor(this.context.getResources().getColor(R.color.jmui_jpush_blue));
            } else if (read == 1) {
                holder.readStatus.setText("已读");
                holder.readStatus.setTextColor(Color.GRAY);
            } else {
                holder.readStatus.setText("");
            }
        } else {
            // Receive rows always show the fixed sender label, whatever the message holds.
            holder.serverText.setVisibility(View.VISIBLE);
            holder.serverText.setText("服务器");
        }
        return convertView;
    }

    class ViewHolder {
        private TextView content;
        private TextView sendTime;
        private TextView readStatus;
        private TextView serverText;
    }
}
