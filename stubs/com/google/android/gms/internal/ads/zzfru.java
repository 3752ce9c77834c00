// Stand-in for an ads SDK timing listener (named by app/callbacks/MultiCallback.kt).
package com.google.android.gms.internal.ads;

public interface zzfru {
    void zza(int event, long startMillis);

    void zzb(int event, long startMillis, String detail);
}
