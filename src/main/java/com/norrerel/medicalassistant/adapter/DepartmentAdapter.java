package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.entity.Department;

import java.util.List;

/**
 * 科室列表: each row shows the department name (KeShi).
 */
public class DepartmentAdapter extends BaseAdapter {

    private Context mContext;
    private List<Department.DepartmentInfo> mlist;

    public DepartmentAdapter(Context context, List<Department.DepartmentInfo> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_department, parent, false);
            holder = new ViewHolder();
            holder.tvDepartmentName = (TextView) convertView.findViewById(R.id.tv_item_department_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Department.DepartmentInfo info = mlist.get(position);
        holder.tvDepartmentName.setText(info.getKeShi());
        return convertView;
    }

    static class ViewHolder {
        TextView tvDepartmentName;
    }
}
