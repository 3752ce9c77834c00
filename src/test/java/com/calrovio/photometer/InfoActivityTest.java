/*
 * Writes two article documents into the Firestore "articles" collection, opens the info screen
 * from the hub, and checks that the list shows both, hides the progress indicator and opens the
 * second as an article. The article helper stores only the Title and GUID fields, which the screen
 * shows as the row title and passes on as the "url" extra.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private static void article(String id, String title, String url) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Title", title);
        fields.put("GUID", url);
        FirebaseFirestore.getInstance().collection("articles").document(id).set(fields);
    }

    @Test
    public void theInfoScreenListsTheArticlesAndOpensOne() throws Exception {
        article("a1", "Light for reading", "https://example.org/reading");
        article("a2", "Light for plants", "https://example.org/plants");
        InfoActivity info = Hub.tap(Hub.open(), R.id.button76, InfoActivity.class);
        ViewGroup list = info.findViewById(R.id.articlesList);
        // Articles load asynchronously, so the test waits for the first row before counting.
        Screens.waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, info.findViewById(R.id.articlesProgress).getVisibility());
        // Index 1 holds the second article written, the one with the plants title.
        assertEquals("Light for plants", ((TextView) list.getChildAt(1).findViewById(R.id.ArticleTitle)).getText().toString());
        list.getChildAt(1).performClick();
        // The row's click starts Insight, and the recorded intent carries the article's GUID and
        // the isArticle flag.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(Insight.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/plants", intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("isArticle", false));
    }
}
