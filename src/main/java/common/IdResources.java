package common;

import com.calrovio.photometer.R;

/** The room tools' chart view id. */
public class IdResources {
    public static final int chart = R.id.luxChart, lux_chart = R.id.luxChart, d4 = R.id.luxChart;
}
