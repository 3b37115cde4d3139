/*
 * Fills a list with message rows built from item_message. RowAdapter inflates or reuses each row,
 * and bind fills in three text views for every item.
 */
package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.bean.MessAgeInfo;

import java.util.List;

/**
 * 消息列表: each row shows title, content and time.
 */
public class MessAgeAdapter extends RowAdapter<MessAgeInfo.MessAge> {

    public MessAgeAdapter(Context context, List<MessAgeInfo.MessAge> list) {
        super(context, list, R.layout.item_message);
    }

    @Override
    protected void bind(View row, MessAgeInfo.MessAge info) {
        // Each setText call looks up its own view in the row. A reused row has all three texts
        // overwritten, so no text from the previous message stays behind.
        setText(row, R.id.tv_item_message_title, info.getTitle());
        setText(row, R.id.tv_item_message_content, info.getContent());
        setText(row, R.id.tv_item_message_time, info.getTime());
    }
}
