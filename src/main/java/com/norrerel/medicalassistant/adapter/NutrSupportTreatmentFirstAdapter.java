/*
 * Fills a list with name and value pairs on the item_two_texts row. bind writes nutrName into the
 * left view and nutrNum into the value view.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.NutrSupportTreatmentFirstInfo;

import java.util.List;

/**
 * 营养处方列表: each row shows nutrName and nutrNum.
 */
public class NutrSupportTreatmentFirstAdapter extends RowAdapter<NutrSupportTreatmentFirstInfo> {

    public NutrSupportTreatmentFirstAdapter(Context context, List<NutrSupportTreatmentFirstInfo> list) {
        super(context, list, R.layout.item_two_texts);
    }

    @Override
    protected void bind(View row, NutrSupportTreatmentFirstInfo info) {
        setText(row, R.id.tv_item_name, info.getNutrName());
        // nutrNum is shown exactly as the string it holds, with no number formatting.
        setText(row, R.id.tv_item_value, info.getNutrNum());
    }
}
