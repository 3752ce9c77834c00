package common;

import com.calrovio.photometer.R;

/** The room tools' chart line colour. */
public class ColorResources {
    public static final int chartLine = R.color.colorAccent, chart_line = R.color.colorAccent, c = R.color.colorAccent;
}
