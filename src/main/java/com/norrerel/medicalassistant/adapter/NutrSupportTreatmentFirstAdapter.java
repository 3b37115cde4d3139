package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.NutrSupportTreatmentFirstInfo;

import java.util.List;

/**
 * 营养处方列表: each row shows nutrName and nutrNum.
 */
public class NutrSupportTreatmentFirstAdapter extends BaseAdapter {

    private Context mContext;
    private List<NutrSupportTreatmentFirstInfo> mlist;

    public NutrSupportTreatmentFirstAdapter(Context context, List<NutrSupportTreatmentFirstInfo> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nutr_support_first, parent, false);
            holder = new ViewHolder();
            holder.tvNutrName = (TextView) convertView.findViewById(R.id.tv_item_nutr_name);
            holder.tvNutrNum = (TextView) convertView.findViewById(R.id.tv_item_nutr_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NutrSupportTreatmentFirstInfo info = mlist.get(position);
        holder.tvNutrName.setText(info.getNutrName());
        holder.tvNutrNum.setText(info.getNutrNum());
        return convertView;
    }

    static class ViewHolder {
        TextView tvNutrName;
        TextView tvNutrNum;
    }
}
