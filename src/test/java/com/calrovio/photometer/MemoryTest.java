/*
 * Tests the saved-measurements screen against the app's SQLite table "assets". save and rows write
 * and count through their own PhotometerDBHelper connections, open reaches Memory through the hub,
 * and row picks a list child by position. The first test checks ordering, the share chooser and a
 * confirmed delete. The second checks four things: a cloud save needs a signed-in user, the row is
 * filed under that user in Firestore and then marked in the list, and the backup action refills an
 * emptied table.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The saved measurements, their share/delete and the cloud backup. */
@RunWith(RobolectricTestRunner.class)
public class MemoryTest {

    /**
     * Every field except name and date gets the same fixed text, so rows differ only in those two,
     * and the share assertion can rely on the maximum "300". The database is closed afterwards so
     * nothing stays open while Memory works.
     */
    static void save(String name, String date) {
        SQLiteDatabase db = new PhotometerDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("maxvalue", "300");
        v.put("averagevalue", "250");
        v.put("minvalue", "200");
        v.put("date", date);
        v.put("endvalue", "260");
        v.put("median", "255");
        v.put("samplenumber", "12");
        v.put("location_enabled", "no");
        v.put("location", "");
        db.insert("assets", null, v);
        db.close();
    }

    /**
     * Counts through a fresh connection, so it sees writes made by Memory's own helper after a
     * delete or a restore.
     */
    static long rows() {
        return DatabaseUtils.queryNumEntries(new PhotometerDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), "assets");
    }

    /** Opens Memory the way the app does: the light-measure hub's memory option. */
    static Memory open() {
        return Hub.tap(Hub.open(), R.id.button78, Memory.class);
    }

    static View row(Memory memory, int i) {
        return memory.recyclerView.getChildAt(i);
    }

    /**
     * The token is built for user id u7, and the save test then looks for the document under
     * users/u7.
     */
    static void signIn() {
        FirebaseAuth.getInstance().c(new ha.o_2(SettingsTest.idToken("u7", "bo@example.com"), null));
    }

    @Test
    public void listsTheRowsNewestFirstAndSharesAndDeletesOne() {
        // Kitchen is inserted second, with date d2, and must appear at position 0.
        save("Desk", "d1");
        save("Kitchen", "d2");
        Memory memory = open();
        assertEquals(2, memory.recyclerView.getChildCount());
        assertEquals("Kitchen", ((TextView) row(memory, 0).findViewById(R.id.memory_name)).getText().toString());
        assertEquals(View.GONE, memory.findViewById(R.id.no_data).getVisibility());

        row(memory, 0).findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(memory).getNextStartedActivity();
        // The started intent is a chooser, so the shared text is read from the intent it wraps
        // under EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Kitchen") && text.contains("300"));

        row(memory, 0).findViewById(R.id.fab_delete).performClick();
        // The delete waits for the dialog's positive button, and idling the main looper lets work
        // posted by that click finish before the count.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows());
    }

    @Test
    public void savesARowToTheCloudAndRestoresTheBackup() {
        save("Desk", "d1");
        Memory memory = open();
        // Nobody is signed in yet, so this first save only toasts.
        row(memory, 0).findViewById(R.id.fab_save).performClick();
        assertEquals("User not logged in!", ShadowToast.getTextOfLatestToast());

        signIn();
        row(memory, 0).findViewById(R.id.fab_save).performClick();
        assertEquals("Measurement saved to Firestore", ShadowToast.getTextOfLatestToast());
        // The document id joins name and date with an underscore, which gives Desk_d1 for this
        // row.
        assertTrue(FirebaseFirestore.getInstance().collection("users").document("u7").collection("measurements")
                .document("Desk_d1").get().getResult().exists());
        // refreshMemories rebinds the list so the row can show done_button for the uploaded
        // measurement.
        memory.refreshMemories();
        assertEquals(View.VISIBLE, row(memory, 0).findViewById(R.id.done_button).getVisibility());

        // The local table is emptied first, so the single row counted afterwards can only come
        // from the backup, and the toast starts with that restored count, 1.
        new PhotometerDBHelper(memory).getWritableDatabase().delete("assets", null, null);
        memory.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_data));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows());
        assertEquals("1" + memory.getString(R.string.msg_backup_restored), ShadowToast.getTextOfLatestToast());
        assertEquals(1, memory.recyclerView.getChildCount());
    }
}
