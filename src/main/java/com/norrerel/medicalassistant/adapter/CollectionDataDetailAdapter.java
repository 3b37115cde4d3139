package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.activity.OpenPdfActivity;
import com.norrerel.medicalassistant.entity.PdfInfo;
import com.norrerel.medicalassistant.http.Url;

import java.util.List;

/**
 * 患者PDF列表: each row shows the PDF name; a tap opens it in OpenPdfActivity.
 */
public class CollectionDataDetailAdapter extends RowAdapter<PdfInfo.Pdf> {

    public CollectionDataDetailAdapter(Context context, List<PdfInfo.Pdf> list) {
        super(context, list, R.layout.item_text);
    }

    @Override
    protected void bind(View row, final PdfInfo.Pdf info) {
        setText(row, R.id.tv_item_text, info.getPdfname());
        // The activity sets no item listener, so the row itself opens the PDF.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OpenPdfActivity.class);
                intent.putExtra("url", Url.BASE_URL + info.getUrl());
                mContext.startActivity(intent);
            }
        });
    }
}
