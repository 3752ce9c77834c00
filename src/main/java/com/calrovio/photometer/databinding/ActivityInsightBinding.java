/*
 * Holds final references to a layout's progress bar and web view, which the constructor sets once.
 */
package com.calrovio.photometer.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityInsightBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * The rootView argument is not stored. Only the two child views are kept.
     */
    public ActivityInsightBinding(@NonNull ConstraintLayout rootView,
        @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
