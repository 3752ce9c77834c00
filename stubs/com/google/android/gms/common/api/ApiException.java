// Stand-in for Play services' ApiException: a failed call, with its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status == null ? null : status.code + ": " + (status.message == null ? "" : status.message));
    }
}
