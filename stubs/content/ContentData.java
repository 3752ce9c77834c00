// Stand-in for AndroidX Core's ContentInfoCompat (named by app/callbacks/MultiCallback.kt).
package content;

import compat.PlatformContent;

public class ContentData {
    public ContentData(PlatformContent content) {
    }
}
