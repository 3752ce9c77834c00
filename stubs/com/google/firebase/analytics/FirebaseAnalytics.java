// Stand-in for Firebase Analytics: events go to the log and nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // A new object each call here; Firebase returns one shared instance per app.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.d("Analytics", name + " " + params);
    }

    /** logEvent. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
