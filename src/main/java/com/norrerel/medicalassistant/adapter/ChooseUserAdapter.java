/*
 * Fills the two-text row with a HistoryPatient's name and code, passing the list and
 * item_two_texts up to RowAdapter.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.HistoryPatientInfo;

import java.util.List;

/**
 * 历史患者弹窗: each row shows the patient name and code.
 */
public class ChooseUserAdapter extends RowAdapter<HistoryPatientInfo.HistoryPatient> {

    public ChooseUserAdapter(Context context, List<HistoryPatientInfo.HistoryPatient> list) {
        super(context, list, R.layout.item_two_texts);
    }

    @Override
    protected void bind(View row, HistoryPatientInfo.HistoryPatient info) {
        // The same row ids as CollectionDataAdapter, so this list and the data-collection list lay
        // out a patient the same way.
        setText(row, R.id.tv_item_name, info.getPatientName());
        setText(row, R.id.tv_item_value, info.getPatientCode());
    }
}
