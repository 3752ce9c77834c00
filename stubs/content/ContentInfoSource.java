// Stand-in for AndroidX Core's ContentInfoCompat.Compat: the parts of a ContentInfo.
package content;

public interface ContentInfoSource {
    android.view.ContentInfo contentInfo();

    android.content.ClipData clip();

    int flags();

    int getSource();
}
