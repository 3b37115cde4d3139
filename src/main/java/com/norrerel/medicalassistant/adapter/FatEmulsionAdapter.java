/*
 * Fills a Spinner or list with medicine rows. RowAdapter supplies the single-text row and its
 * reuse, and bind writes each Medicine's name into that row.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MedicineInfo;

import java.util.List;

/**
 * 脂肪乳 Spinner: each row shows the medicine name.
 */
public class FatEmulsionAdapter extends RowAdapter<MedicineInfo.Medicine> {

    public FatEmulsionAdapter(Context context, List<MedicineInfo.Medicine> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, MedicineInfo.Medicine info) {
        // Only the name is shown; the medicineId stays on the item and is reached through getItem.
        setText(row, R.id.tv_item_text, info.getMedicineName());
    }
}
