package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.HistoryPatientInfo;

import java.util.List;

/**
 * 历史患者弹窗: each row shows the patient name and code.
 */
public class ChooseUserAdapter extends BaseAdapter {

    private Context mContext;
    private List<HistoryPatientInfo.HistoryPatient> mlist;

    public ChooseUserAdapter(Context context, List<HistoryPatientInfo.HistoryPatient> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_user, parent, false);
            holder = new ViewHolder();
            holder.tvPatientName = (TextView) convertView.findViewById(R.id.tv_item_patient_name);
            holder.tvPatientCode = (TextView) convertView.findViewById(R.id.tv_item_patient_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryPatientInfo.HistoryPatient info = mlist.get(position);
        holder.tvPatientName.setText(info.getPatientName());
        holder.tvPatientCode.setText(info.getPatientCode());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPatientName;
        TextView tvPatientCode;
    }
}
