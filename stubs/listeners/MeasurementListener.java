// Stand-in for the measurement SDK's event listener (named by app/callbacks/MultiCallback.kt).
package listeners;

public class MeasurementListener {
    public MeasurementListener(Object owner, int kind) {
    }
}
