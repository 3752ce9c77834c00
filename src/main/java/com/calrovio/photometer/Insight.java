package com.calrovio.photometer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrovio.photometer.databinding.ActivityInsightBinding;

/**
 * Shows an insight in a WebView: with "isArticle" the "url" extra is the article's address,
 * otherwise it is the id of a video, shown through its embed page.
 */
public class Insight extends AppCompatActivity {
    public ActivityInsightBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight);
        binding = new ActivityInsightBinding((ConstraintLayout) findViewById(R.id.insight_root),
                (ProgressBar) findViewById(R.id.progressBar), (WebView) findViewById(R.id.webView));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The spinner shows until the page has loaded.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("isArticle", false)) {
            binding.webView.loadUrl(url);
        } else {
            binding.webView.loadUrl("https://www.youtube.com/embed/" + url);
        }
    }
}
