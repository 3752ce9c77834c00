/*
 * Adapter for the light-source spinner that shows each PhotographyItem as an icon and a label. One
 * bindView serves both the closed spinner and its drop-down list.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotograpyAdapter extends ArrayAdapter<PhotographyItem> {
    public PhotograpyAdapter(Context context, ArrayList<PhotographyItem> photographyItems) {
        // Resource 0 is passed because both view methods are overridden and never use the base
        // class's layout.
        super(context, 0, photographyItems);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public final View bindView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates item_photography only otherwise,
        // using parent for layout parameters without attaching to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_photography, parent, false);
        }

        ImageView img = convertView.findViewById(R.id.icon);
        TextView label = convertView.findViewById(R.id.label);

        PhotographyItem item = getItem(position);
        if (item != null) {
            img.setImageResource(item.iconRes);
        }

        label.setText(item.label);

        return convertView;
    }
}
