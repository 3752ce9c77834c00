// Stand-in for Play services' base binder proxy: a parcel out, a transaction in.
package com.google.android.gms.internal.base;

import android.os.Parcel;

public class zaa {
    public final java.util.List<Integer> transactions = new java.util.ArrayList<>();

    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel parcel) throws android.os.RemoteException {
        transactions.add(code);
        parcel.recycle();
    }
}
