// Stand-in for the measurement SDK's log listener (named by app/callbacks/MultiCallback.kt).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzr {
    void zza(int source, String headline, List<?> args, boolean service, boolean internal);
}
