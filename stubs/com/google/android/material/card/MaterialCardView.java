// Stand-in for Material's MaterialCardView: a CardView.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialCardView extends androidx.cardview.widget.CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
