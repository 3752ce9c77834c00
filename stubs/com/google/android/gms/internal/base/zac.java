// Stand-in for Play services' parcel helper: writes a value into a parcel.
package com.google.android.gms.internal.base;

import android.os.Parcel;

public final class zac {
    public static void zab(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(value.toString());
        }
    }
}
