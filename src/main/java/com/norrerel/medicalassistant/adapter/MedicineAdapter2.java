package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MedicineInfo;

import java.util.List;

/**
 * 氨基酸 Spinner: each row shows the medicine name.
 */
public class MedicineAdapter2 extends RowAdapter<MedicineInfo.Medicine2> {

    public MedicineAdapter2(Context context, List<MedicineInfo.Medicine2> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, MedicineInfo.Medicine2 info) {
        setText(row, R.id.tv_item_text, info.getMedicineName());
    }
}
