// Stand-in for Picasso's RequestCreator: a Uri, a target size and a crop, shown in an ImageView.
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

public class RequestCreator {
    private final Uri uri;
    private int width, height;
    private boolean centerCrop;

    RequestCreator(Uri uri) {
        this.uri = uri;
    }

    public RequestCreator resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestCreator centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public void into(ImageView target) {
        if (centerCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This only caps the view's size, unlike Picasso, which resizes the decoded bitmap itself.
        if (width > 0 && height > 0) {
            target.setMaxWidth(width);
            target.setMaxHeight(height);
        }
        target.setImageURI(uri);
    }
}
