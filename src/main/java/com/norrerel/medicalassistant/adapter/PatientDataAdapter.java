package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.HistoryPatientDataInfo;

import java.util.List;

/**
 * 患者记录列表: each row shows the combined name / code / record text.
 */
public class PatientDataAdapter extends BaseAdapter {

    private Context mContext;
    private List<HistoryPatientDataInfo.PatientData> mlist;

    public PatientDataAdapter(Context context, List<HistoryPatientDataInfo.PatientData> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patient_data, parent, false);
            holder = new ViewHolder();
            holder.tvPatientNameCodeRecord = (TextView) convertView.findViewById(R.id.tv_item_patient_name_code_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryPatientDataInfo.PatientData info = mlist.get(position);
        holder.tvPatientNameCodeRecord.setText(info.getPatientNameCodeRecord());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPatientNameCodeRecord;
    }
}
