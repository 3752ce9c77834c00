/*
 * Shows a list of articles fetched in the background. onCreate attaches an empty ArticlesAdapter,
 * enqueues a one-time MainActivityWorker and observes its WorkInfo. When the work finishes the
 * spinner is hidden. Only on success, with both output arrays present, does the adapter receive
 * one ArticleList per title.
 */
package com.calrovio.photometer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The info screen of the light tools: the articles that MainActivityWorker fetches, one row each;
 * a tap opens the article in Insight.
 */
public class InfoActivity extends AppCompatActivity {
    /**
     * Starts with an empty list, so the RecyclerView is shown before the work completes.
     */
    public ArticlesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.hub_info);
        }

        ProgressBar progressBar = findViewById(R.id.articlesProgress);
        RecyclerView articlesList = findViewById(R.id.articlesList);
        articlesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticlesAdapter(new ArrayList<ArticleList>(), this);
        articlesList.setAdapter(adapter);

        // A new request is enqueued on every onCreate, so the fetch repeats each time the activity
        // is recreated, for example after a rotation.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(MainActivityWorker.class);
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        // With this activity as lifecycle owner, updates stop being delivered once the activity is
        // destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                // Enqueued and running states also arrive here; only a finished state (succeeded,
                // failed or cancelled) goes further.
                if (workInfo == null || !workInfo.getState().isFinished()) {
                    return;
                }
                // The spinner is hidden even when the fetch failed, which leaves the list empty.
                progressBar.setVisibility(View.GONE);
                // The worker pairs the two arrays by index; a failed fetch returns neither.
                Data output = workInfo.getOutputData();
                String[] titles = output.getStringArray("Title");
                String[] urls = output.getStringArray("Url");
                if (workInfo.getState() != WorkInfo.State.SUCCEEDED || titles == null || urls == null) {
                    return;
                }
                List<ArticleList> articles = new ArrayList<>();
                // Each title is paired with the url at the same index, for example titles[2] with
                // urls[2].
                for (int i = 0; i < titles.length; i++) {
                    articles.add(new ArticleList(titles[i], urls[i]));
                }
                adapter.updateData(articles);
            }
        });
    }
}
