// Stand-in for the measurement SDK, whose a holds its event listeners (named by app/callbacks/MultiCallback.kt).
package com.google.android.gms.measurement.api;

import java.util.ArrayList;
import java.util.List;

public class AppMeasurementSdk {
    public final Listeners a = new Listeners();

    public static class Listeners {
        public final List<Object> listeners = new ArrayList<>();

        /** registerOnMeasurementEventListener. */
        public void zzf(Object listener) {
            listeners.add(listener);
        }
    }
}
