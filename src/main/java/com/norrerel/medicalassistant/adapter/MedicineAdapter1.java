package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MedicineInfo;

import java.util.List;

/**
 * 脂肪乳 Spinner: each row shows the medicine name.
 */
public class MedicineAdapter1 extends BaseAdapter {

    private Context mContext;
    private List<MedicineInfo.Medicine1> mlist;

    public MedicineAdapter1(Context context, List<MedicineInfo.Medicine1> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_medicine1, parent, false);
            holder = new ViewHolder();
            holder.tvMedicineName = (TextView) convertView.findViewById(R.id.tv_item_medicine1_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MedicineInfo.Medicine1 info = mlist.get(position);
        holder.tvMedicineName.setText(info.getMedicineName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvMedicineName;
    }
}
