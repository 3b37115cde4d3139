/*
 * Fills a list with patient records, one line of text per row, using RowAdapter's single-text row.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.HistoryPatientDataInfo;

import java.util.List;

/**
 * 患者记录列表: each row shows the combined name / code / record text.
 */
public class PatientDataAdapter extends RowAdapter<HistoryPatientDataInfo.PatientData> {

    public PatientDataAdapter(Context context, List<HistoryPatientDataInfo.PatientData> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, HistoryPatientDataInfo.PatientData info) {
        // The adapter does not build this text from its parts; the item supplies it already
        // combined.
        setText(row, R.id.tv_item_text, info.getPatientNameCodeRecord());
    }
}
