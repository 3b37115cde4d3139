package com.norrerel.medicalassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list adapter whose rows are one layout, inflated with their parent so that they can be
 * measured; each adapter shows its item in the row.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mlist;
    private final int rowLayout;

    public RowAdapter(Context context, List<T> list, int rowLayout) {
        this.mContext = context;
        this.mlist = list;
        this.rowLayout = rowLayout;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(rowLayout, parent, false);
        }
        bind(convertView, mlist.get(position));
        return convertView;
    }

    /** Shows the item in its row. */
    protected abstract void bind(View row, T item);

    protected static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
