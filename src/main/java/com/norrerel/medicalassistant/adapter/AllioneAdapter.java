package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.AllioneInfo;

import java.util.List;

/**
 * 全合一处方列表: each row shows allioneName and allioneNum.
 */
public class AllioneAdapter extends BaseAdapter {

    private Context mContext;
    private List<AllioneInfo> mlist;

    public AllioneAdapter(Context context, List<AllioneInfo> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_allione, parent, false);
            holder = new ViewHolder();
            holder.tvAllioneName = (TextView) convertView.findViewById(R.id.tv_item_allione_name);
            holder.tvAllioneNum = (TextView) convertView.findViewById(R.id.tv_item_allione_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllioneInfo info = mlist.get(position);
        holder.tvAllioneName.setText(info.getAllioneName());
        holder.tvAllioneNum.setText(info.getAllioneNum());
        return convertView;
    }

    static class ViewHolder {
        TextView tvAllioneName;
        TextView tvAllioneNum;
    }
}
