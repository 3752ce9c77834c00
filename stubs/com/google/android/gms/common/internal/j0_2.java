// Stand-in for Play services' Preconditions (and ApiExceptionUtil.fromStatus as m).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class j0_2 {
    /** checkNotNull. */
    public static <T> T h(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    /** checkNotEmpty. */
    public static String e(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    /** checkArgument, message first. */
    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** ApiExceptionUtil.fromStatus. */
    public static Exception m(Status status) {
        // Always a plain ApiException here; Play services returns ResolvableApiException for a
        // status with a resolution.
        return new ApiException(status);
    }
}
