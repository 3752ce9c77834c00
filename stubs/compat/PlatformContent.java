// Stand-in for AndroidX Core's ContentInfoCompat wrapper of a platform ContentInfo (named by app/callbacks/MultiCallback.kt).
package compat;

import android.view.ContentInfo;

public class PlatformContent {
    public final ContentInfo info;

    public PlatformContent(ContentInfo info) {
        this.info = info;
    }
}
