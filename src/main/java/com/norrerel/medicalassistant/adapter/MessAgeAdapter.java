package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MessAgeInfo;

import java.util.List;

/**
 * 消息列表: each row shows title, content and time.
 */
public class MessAgeAdapter extends BaseAdapter {

    private Context mContext;
    private List<MessAgeInfo.MessAge> mlist;

    public MessAgeAdapter(Context context, List<MessAgeInfo.MessAge> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.tvMessageTitle = (TextView) convertView.findViewById(R.id.tv_item_message_title);
            holder.tvMessageContent = (TextView) convertView.findViewById(R.id.tv_item_message_content);
            holder.tvMessageTime = (TextView) convertView.findViewById(R.id.tv_item_message_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessAgeInfo.MessAge info = mlist.get(position);
        holder.tvMessageTitle.setText(info.getTitle());
        holder.tvMessageContent.setText(info.getContent());
        holder.tvMessageTime.setText(info.getTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvMessageTitle;
        TextView tvMessageContent;
        TextView tvMessageTime;
    }
}
