/*
 * Lists the measurements stored in the local SQLite table "assets" and offers a menu action that
 * starts a Firestore request for the signed-in user. refreshMemories runs in onCreate and on every
 * resume. It reloads every row into MemoryData objects, reverses their order, toggles the
 * empty-state icon and text, and gives the RecyclerView a linear layout. It then passes a set of
 * strings to a MemoryListConsumer. The set is empty at once when no user is signed in; otherwise
 * it comes through ExistingNamesCallback when a Firestore request keyed by the signed-in user
 * finishes.
 */
package com.calrovio.photometer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import androidx.appcompat.app.AppCompatActivity;
import ha.l_2;
import ia.e;

public class Memory extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MemoryListAdapter adapter;
    /**
     * Holds MemoryData objects from the latest loadMemories call and is replaced on every refresh.
     */
    public ArrayList memories;
    /**
     * Set to this in onCreate and used as the context for the not-signed-in toast.
     */
    public Memory activity;
    public static final int INITIAL_COUNT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_memory, null, false);
        // Every view of the layout is required; the first missing one fails with its resource name
        requireView(view, R.id.no_data_icon);
        requireView(view, R.id.no_data);
        requireView(view, R.id.memory_list);
        // No binding is kept; refreshMemories looks the views up again with findViewById.
        setContentView((ConstraintLayout) view);

        activity = this;
        // Must come after setContentView, because refreshMemories finds no_data, no_data_icon and
        // memory_list in the content view and would get null before it is set.
        refreshMemories();

        getSupportActionBar().setTitle(R.string.memory);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here; any other item, such as the up arrow, falls
        // through to the superclass.
        if (item.getItemId() == R.id.action_save_data) {
            FirebaseFirestore db = FirebaseFirestore.b();
            l_2 user = FirebaseAuth.getInstance().f;
            // A null current user means nobody is signed in, so no request is started and only a
            // toast is shown.
            if (user != null) {
                String uid = ((e) user).b.a;
                // Separate MeasurementSyncListener instances, both holding this activity, handle
                // the success and failure outcomes of the same request.
                db.a().a(uid).a().b()
                    .addOnSuccessListener(new MeasurementSyncListener(this))
                    .addOnFailureListener(new MeasurementSyncListener(this));
            } else {
                Toast.makeText(activity, R.string.message_login_not_found, Toast.LENGTH_SHORT).show();
            }
            // The click is reported as consumed whether or not a request was started.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Reloads on each return to the screen so the list matches the table. On first start this
        // follows the call in onCreate, so the table is read twice.
        refreshMemories();
        super.onResume();
    }

    /**
     * Opens a new helper on each call and reads every row: there is no WHERE clause and no sort
     * order, so rows come back in whatever order SQLite returns. Every column except _id is read
     * as a string. getColumnIndexOrThrow throws IllegalArgumentException if a listed column does
     * not exist.
     */
    public final ArrayList loadMemories() {
        PhotometerDBHelper db = new PhotometerDBHelper(this);
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<MemoryData> memoriesArrayList = new ArrayList<>();

        String[] projection = {
            "_id", "name",
            "maxvalue", "averagevalue", "minvalue",
            "date", "endvalue", "median",
            "samplenumber", "location_enabled", "location"
        };

        Cursor cursor = sqLiteDatabase.query(
            "assets", // The table to query
            projection,						// The array of columns to return (pass null to get all)
            null,		// The columns for the WHERE clause
            null,	// The values for the WHERE clause
            null,									// don't group the rows
            null,									// don't filter by row groups
            null			// The sort order
        );

        // An empty table skips the loop and yields an empty list.
        while (cursor.moveToNext()) {
            long itemId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String valueName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            String valueMax = cursor.getString(cursor.getColumnIndexOrThrow("maxvalue"));
            String valueAverage = cursor.getString(cursor.getColumnIndexOrThrow("averagevalue"));
            String valueMin = cursor.getString(cursor.getColumnIndexOrThrow("minvalue"));
            String valueDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            String valueEnd = cursor.getString(cursor.getColumnIndexOrThrow("endvalue"));
            String valueMedian = cursor.getString(cursor.getColumnIndexOrThrow("median"));
            String valueSample = cursor.getString(cursor.getColumnIndexOrThrow("samplenumber"));
            String valueLocationEnabled = cursor.getString(cursor.getColumnIndexOrThrow("location_enabled"));
            String valueLocation = cursor.getString(cursor.getColumnIndexOrThrow("location"));
            MemoryData memories = new MemoryData(
                itemId, valueName, valueMax, valueAverage, valueMin, valueDate, valueEnd,
                valueMedian, valueSample, valueLocationEnabled, valueLocation);

            memoriesArrayList.add(memories);
        }
        // The values have already been copied into MemoryData objects, so the cursor and helper
        // can be closed before the list is returned.
        cursor.close();
        db.close();

        return memoriesArrayList;
    }

    public final void refreshMemories() {
        memories = loadMemories();

        // Reverses in place, so rows returned as A, B, C are shown as C, B, A.
        Collections.reverse(memories);

        TextView data = findViewById(R.id.no_data);
        ImageView icon = findViewById(R.id.no_data_icon);

        // The empty-state icon and text show only when the table has no rows; otherwise both are
        // hidden.
        if (memories.isEmpty() == false) {
            data.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        } else {
            data.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.memory_list);
        // A new layout manager is set on every refresh and replaces the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        l_2 user = FirebaseAuth.getInstance().f;
        // The consumer receives the set either synchronously in the signed-out branch or later,
        // when the Firestore request succeeds or fails.
        MemoryListConsumer callback = new MemoryListConsumer(this);
        if (user != null) {
            FirebaseFirestore db = FirebaseFirestore.b();
            db.a().a(((e) user).b.a).a().b()
                .addOnSuccessListener(new ExistingNamesCallback(callback))
                .addOnFailureListener(new ExistingNamesCallback(callback));
        } else {
            // With no signed-in user, an empty set is passed immediately and no network request is
            // made.
            callback.accept(new HashSet<>());
        }
    }

    // Finds a child view the layout must contain
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
