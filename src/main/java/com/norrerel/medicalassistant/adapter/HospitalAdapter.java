/*
 * Fills a list with hospital rows. RowAdapter handles inflating and reusing the single-text row,
 * and bind writes the hospital name into it.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.entity.Hospital;

import java.util.List;

/**
 * 医院列表: each row shows the hospital name.
 */
public class HospitalAdapter extends RowAdapter<Hospital.HospitalInfo> {

    public HospitalAdapter(Context context, List<Hospital.HospitalInfo> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, Hospital.HospitalInfo info) {
        // getHospital reads the capitalised Hospital field that Gson filled.
        setText(row, R.id.tv_item_text, info.getHospital());
    }
}
