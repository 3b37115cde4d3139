package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.activity.OpenPdfActivity;
import com.norrerel.medicalassistant.entity.PdfInfo;
import com.norrerel.medicalassistant.http.Url;

import java.util.List;

/**
 * 患者PDF列表: each row shows the PDF name; a tap opens it in OpenPdfActivity.
 */
public class CollectionDataDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<PdfInfo.Pdf> mlist;

    public CollectionDataDetailAdapter(Context context, List<PdfInfo.Pdf> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_detail, parent, false);
            holder = new ViewHolder();
            holder.tvPdfName = (TextView) convertView.findViewById(R.id.tv_item_pdf_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PdfInfo.Pdf info = mlist.get(position);
        holder.tvPdfName.setText(info.getPdfname());
        // The activity sets no item listener, so the row itself opens the PDF.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = info.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OpenPdfActivity.class);
                    intent.putExtra("url", Url.BASE_URL + url);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvPdfName;
    }
}
