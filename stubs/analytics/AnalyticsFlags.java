// Stand-in for the analytics service's flags: a name and a default value (named by app/callbacks/MultiCallback.kt).
package analytics;

public class AnalyticsFlags {
    public static final AnalyticsFlags storedUrlMaxAge = new AnalyticsFlags("measurement.stored_url_max_age", 30 * 60 * 1000L);

    public final long defaultValue;

    public AnalyticsFlags(String name, long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
