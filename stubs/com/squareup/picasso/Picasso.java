// Stand-in for the Picasso image loader: loads an image Uri into an ImageView.
package com.squareup.picasso;

import android.net.Uri;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(Uri uri) {
        return new RequestCreator(uri);
    }
}
