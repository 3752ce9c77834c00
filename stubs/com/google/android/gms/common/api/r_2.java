// Stand-in: another name of Play services' ApiException.
package com.google.android.gms.common.api;

public class r_2 extends ApiException {
    public r_2(Status status) {
        super(status);
    }
}
