/*
 * Fills a list with department rows. RowAdapter inflates or reuses the shared single-text row and
 * calls bind for each position, and bind writes the item's KeShi value into the row's only text
 * view.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.entity.Department;

import java.util.List;

/**
 * 科室列表: each row shows the department name (KeShi).
 */
public class DepartmentAdapter extends RowAdapter<Department.DepartmentInfo> {

    public DepartmentAdapter(Context context, List<Department.DepartmentInfo> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, Department.DepartmentInfo info) {
        setText(row, R.id.tv_item_text, info.getKeShi());
    }
}
