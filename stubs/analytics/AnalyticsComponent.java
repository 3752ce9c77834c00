// Stand-in for a part of the analytics service (named by app/callbacks/MultiCallback.kt).
package analytics;

public class AnalyticsComponent {
    public final Object owner;

    public AnalyticsComponent(Object owner) {
        this.owner = owner;
    }
}
