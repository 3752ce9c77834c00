// Stand-in for a part of the analytics service (named by app/callbacks/MultiCallback.kt).
package analytics;

public class AnalyticsComponent {
    public Object owner;
}
