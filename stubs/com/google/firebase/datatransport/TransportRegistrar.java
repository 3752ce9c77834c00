// Stand-in for Firebase's TransportRegistrar: there is no transport here, so each factory it builds
// is a named placeholder that sends nothing.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    public static Object a(components.FrameQueue container) {
        return "transport";
    }

    public static Object b(components.FrameQueue container) {
        return "transport-legacy";
    }

    public static Object c(components.FrameQueue container) {
        return "transport-backend";
    }
}
