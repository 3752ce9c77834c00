package app.photometer;

/**
 * The app's own string resources under the package name CalculatorWatts uses.
 */
public final class R {
    public static final class string {
        public static final int R10 = com.calrovio.photometer.R.string.R10;
        public static final int W_m2 = com.calrovio.photometer.R.string.W_m2;
        public static final int W_m3 = com.calrovio.photometer.R.string.W_m3;
        public static final int W_ft2 = com.calrovio.photometer.R.string.W_ft2;
        public static final int W_ft3 = com.calrovio.photometer.R.string.W_ft3;
        public static final int q = com.calrovio.photometer.R.string.q;
        public static final int q_2 = com.calrovio.photometer.R.string.q_2;
        public static final int q_area = com.calrovio.photometer.R.string.q_area;
        public static final int q_area_2 = com.calrovio.photometer.R.string.q_area_2;
        public static final int q_candela = com.calrovio.photometer.R.string.q_candela;
        public static final int q_candela_2 = com.calrovio.photometer.R.string.q_candela_2;
        public static final int q_open_angle = com.calrovio.photometer.R.string.q_open_angle;
        public static final int q_open_angle_2 = com.calrovio.photometer.R.string.q_open_angle_2;
        public static final int q_open_area = com.calrovio.photometer.R.string.q_open_area;
        public static final int q_open_area_candela = com.calrovio.photometer.R.string.q_open_area_candela;
        public static final int W_area = com.calrovio.photometer.R.string.W_area;
        public static final int W_open_area = com.calrovio.photometer.R.string.W_open_area;
    }
}
