/*
 * Tests three screens started directly with Robolectric: the login form, the nine tutorial pages
 * and the Insight viewer. The login form shows a toast until both fields are filled, then starts
 * settings and finishes. Each tutorial page but the last moves on to the next page in the array,
 * and every page can exit to the main screen. The helper shown starts Insight with a given intent
 * and returns the URL its WebView last loaded; it checks both the greenhouse tool's own intent and
 * an article intent built by hand.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login form and the tutorial pages (direct starts), and the insight viewer. */
@RunWith(RobolectricTestRunner.class)
public class LoginTutorialInsightTest {

    @Test
    public void loginNeedsBothFieldsThenOpensSettings() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText("ann@example.com");
        // With only the first field filled, submit shows the missing-credentials toast and starts
        // nothing.
        login.binding.submitButton.performClick();
        assertEquals(login.getString(R.string.missing_credentials), ShadowToast.getTextOfLatestToast());
        login.binding.secondInput.setText("secret");
        login.binding.submitButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void eachTutorialPageGoesOnAndExitsToTheMainScreen() throws Exception {
        Class<?>[] pages = {Tutorial1.class, Tutorial2.class, Tutorial3.class, Tutorial4.class, Tutorial5.class,
                Tutorial6.class, Tutorial7.class, Tutorial8.class, Tutorial9.class};
        for (int i = 0; i < pages.length; i++) {
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            // Only indexes 0 to 7 check the next button, so pages[i + 1] reaches index 8 at most
            // and the last page is never asked for a successor.
            if (i < 8) {
                page.findViewById(R.id.button50).performClick();
                assertEquals(pages[i + 1].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            }
            // Every page, the last included, exits to MainActivity through button47.
            page.findViewById(R.id.button47).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Builds Insight with the given intent as its start intent and reads the last URL loaded by
     * its WebView through the shadow.
     */
    static String shown(Intent intent) {
        Insight insight = Robolectric.buildActivity(Insight.class, intent).setup().get();
        return shadowOf((WebView) insight.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void insightShowsTheVideoOfTheGreenhouseToolOrAnArticle() {
        GreenhouseTool tool = ProRoute.tool(GreenhouseTool.class, pro -> pro.proGreenhouseButton).get();
        // The intent the action button starts is handed unchanged to Insight, so the test checks
        // the URL that intent leads to.
        tool.binding.actionButton.performClick();
        assertEquals("https://www.youtube.com/embed/Ftu853Iwwzg", shown(shadowOf(tool).getNextStartedActivity()));
        // The extras of an article row (ArticlesAdapter).
        Intent article = new Intent().putExtra("isArticle", true).putExtra("url", "https://example.com/article");
        assertEquals("https://example.com/article", shown(article));
    }
}
