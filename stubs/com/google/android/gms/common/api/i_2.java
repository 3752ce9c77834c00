// Stand-in for Play services' Api: names a client API.
package com.google.android.gms.common.api;

public class i_2 {
    public i_2(String name) {
    }
}
