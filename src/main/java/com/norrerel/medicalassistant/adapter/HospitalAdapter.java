package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.entity.Hospital;

import java.util.List;

/**
 * 医院列表: each row shows the hospital name.
 */
public class HospitalAdapter extends BaseAdapter {

    private Context mContext;
    private List<Hospital.HospitalInfo> mlist;

    public HospitalAdapter(Context context, List<Hospital.HospitalInfo> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hospital, parent, false);
            holder = new ViewHolder();
            holder.tvHospitalName = (TextView) convertView.findViewById(R.id.tv_item_hospital_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Hospital.HospitalInfo info = mlist.get(position);
        holder.tvHospitalName.setText(info.getHospital());
        return convertView;
    }

    static class ViewHolder {
        TextView tvHospitalName;
    }
}
