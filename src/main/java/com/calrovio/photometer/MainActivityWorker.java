/*
 * Runs as a WorkManager job that fetches every document in the Firestore "articles" collection. It
 * blocks its background thread on a latch until the query listener has filled parallel title and
 * link lists from each document's "Title" and "GUID" fields. The lists are turned into arrays and
 * returned as output Data under "Title" and "Url" when the query succeeded; otherwise the job
 * fails and a Toast is shown.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class MainActivityWorker extends Worker {

    private static final String PROGRESS = "PROGRESS";
    private ArrayList<String> title = new ArrayList<String>();
    private ArrayList<String> url = new ArrayList<String >();
    String[] titleString;
    String[] urlString;
    Data outputData;
    private Boolean Success = false;
    private Context context;

    public MainActivityWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {
        // The latch count of 1 is released once by the listener, making doWork wait for the
        // asynchronous query; this works only because doWork runs off the thread that delivers the
        // callback.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        CollectionReference ref = db.collection("articles");
        ref.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    Success=true;
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        // The two lists stay index-aligned; a missing field adds a null entry.
                        title.add(document.getString("Title"));
                        url.add(document.getString("GUID"));
                    }

                } else {
                    Toast.makeText(context, R.string.articles_info, Toast.LENGTH_SHORT).show();
                }
                // The arrays are built in both branches, so a failed query leaves them empty
                // rather than null.
                titleString = title.toArray(new String[title.size()]);
                urlString = url.toArray(new String[url.size()]);


                countDownLatch.countDown();

            }

        });

        try {
            // If interrupted, the method goes on with whatever arrays exist, which may still be
            // null.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        outputData = new Data.Builder()
                .putStringArray("Title",titleString)
                .putStringArray("Url",urlString)
                .build();
        // Success is written inside the listener and read after await; the latch makes that write
        // visible here.
        if (Success) {
            return Result.success(outputData);
        } else {
            return Result.failure();
        }
    }
}
