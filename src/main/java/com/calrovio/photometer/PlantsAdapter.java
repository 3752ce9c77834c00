/*
 * Backs a list with one row per string in nArray, inflating R.layout.label for each position and
 * setting its options TextView.
 */
package com.calrovio.photometer;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class PlantsAdapter extends BaseAdapter {
    public final String[] nArray;
    public final PlantsIndoorTool tool;
    public PlantsAdapter(PlantsIndoorTool activity, String[] nArray) {
        tool = activity;
        this.nArray = nArray;
    }
    @Override
    public int getCount() {
        return nArray.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed and ids equal positions, so callers read entries from nArray
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row view.
        View view = LayoutInflater.from(this.tool).inflate(R.layout.label, parent, false);
        TextView option = view.findViewById(R.id.options);
        // The bold rows are fixed indexes; reordering or shortening nArray requires updating them.
        if (position == 0 || position == 10 || position == 26) { option.setTypeface(null, Typeface.BOLD);}
        option.setText(nArray[position]);
        return view;
    }
}
