/*
 * Fills the two-text row with a CollectionData entry's patient name and code, passing the list and
 * item_two_texts up to RowAdapter.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.CollectionDataInfo;

import java.util.List;

/**
 * 数据收集列表: each row shows the patient name and code.
 */
public class CollectionDataAdapter extends RowAdapter<CollectionDataInfo.CollectionData> {

    public CollectionDataAdapter(Context context, List<CollectionDataInfo.CollectionData> list) {
        super(context, list, R.layout.item_two_texts);
    }

    @Override
    protected void bind(View row, CollectionDataInfo.CollectionData info) {
        // These mirror ChooseUserAdapter: the name goes into tv_item_name and the code into
        // tv_item_value.
        setText(row, R.id.tv_item_name, info.getPatientName());
        setText(row, R.id.tv_item_value, info.getPatientCode());
    }
}
