// Stand-in for AndroidX Core's ContentInfoCompat.Builder (named by app/callbacks/MultiCallback.kt).
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentData build();

    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
