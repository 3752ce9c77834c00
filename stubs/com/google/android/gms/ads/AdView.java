// Stand-in for the ad banner: an empty View that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends android.view.View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad server: the banner stays empty. */
    public void loadAd(b6.g_2 request) {
    }

    /** With no ad loaded the banner has no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
