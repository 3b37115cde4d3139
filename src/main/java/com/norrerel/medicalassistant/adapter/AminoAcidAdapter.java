/*
 * Shows each MedicineInfo.AminoAcid as a single-text row holding its medicine name, using the
 * item_text layout passed to RowAdapter.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MedicineInfo;

import java.util.List;

/**
 * 氨基酸 Spinner: each row shows the medicine name.
 */
public class AminoAcidAdapter extends RowAdapter<MedicineInfo.AminoAcid> {

    public AminoAcidAdapter(Context context, List<MedicineInfo.AminoAcid> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, MedicineInfo.AminoAcid info) {
        // Only the name is read from the item.
        setText(row, R.id.tv_item_text, info.getMedicineName());
    }
}
