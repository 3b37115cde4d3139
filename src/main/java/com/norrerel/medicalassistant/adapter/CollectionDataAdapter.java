package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.CollectionDataInfo;

import java.util.List;

/**
 * 数据收集列表: each row shows the patient name and code.
 */
public class CollectionDataAdapter extends BaseAdapter {

    private Context mContext;
    private List<CollectionDataInfo.CollectionData> mlist;

    public CollectionDataAdapter(Context context, List<CollectionDataInfo.CollectionData> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_data, parent, false);
            holder = new ViewHolder();
            holder.tvCollectionName = (TextView) convertView.findViewById(R.id.tv_item_collection_name);
            holder.tvCollectionCode = (TextView) convertView.findViewById(R.id.tv_item_collection_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectionDataInfo.CollectionData info = mlist.get(position);
        holder.tvCollectionName.setText(info.getPatientName());
        holder.tvCollectionCode.setText(info.getPatientCode());
        return convertView;
    }

    static class ViewHolder {
        TextView tvCollectionName;
        TextView tvCollectionCode;
    }
}
