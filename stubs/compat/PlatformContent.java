// Stand-in for AndroidX Core's ContentInfoCompat wrapper of a platform ContentInfo (named by app/callbacks/MultiCallback.kt).
package compat;

import android.view.ContentInfo;

public class PlatformContent {
    public PlatformContent(ContentInfo info) {
    }
}
