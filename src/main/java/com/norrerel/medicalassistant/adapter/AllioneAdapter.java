/*
 * Fills the shared two-text row layout with an AllioneInfo's allioneName and allioneNum, passing
 * the list and layout id up to RowAdapter.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.AllioneInfo;

import java.util.List;

/**
 * 全合一处方列表: each row shows allioneName and allioneNum.
 */
public class AllioneAdapter extends RowAdapter<AllioneInfo> {

    public AllioneAdapter(Context context, List<AllioneInfo> list) {
        super(context, list, R.layout.item_two_texts);
    }

    @Override
    protected void bind(View row, AllioneInfo info) {
        // The same ids serve ChooseUserAdapter and CollectionDataAdapter, so all three lists share
        // one row layout.
        setText(row, R.id.tv_item_name, info.getAllioneName());
        setText(row, R.id.tv_item_value, info.getAllioneNum());
    }
}
