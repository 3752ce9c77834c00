// Stand-in for the analytics service's log bridge (named by app/callbacks/MultiCallback.kt).
package analytics;

public class LogBridge extends AnalyticsComponent {
}
