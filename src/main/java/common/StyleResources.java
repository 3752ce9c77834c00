/*
 * Publishes the one launcher mipmap id under four names that are all equal.
 */
package common;

import com.calrovio.photometer.R;

/** The room tools' dialog icon. */
public class StyleResources {
    public static final int dialogIcon = R.mipmap.ic_launcher, app_icon = R.mipmap.ic_launcher,
            dialog_icon = R.mipmap.ic_launcher, a = R.mipmap.ic_launcher;
}
