// Stand-in for Play Billing's BillingClient.Builder (a = pending purchases config, b = purchases
// listener, a() builds the client).
package androidx.emoji2.text;

import android.content.Context;

public class f_2 {
    public final Context context;
    public app.util.BillingConfig a;
    public s4.BillingSetupListener b;

    public f_2(Context context) {
        this.context = context;
    }

    public s4.PlayBillingClient a() {
        return new s4.PlayBillingClient(context, b);
    }
}
