// Stand-in for the measurement SDK's event listener (named by app/callbacks/MultiCallback.kt).
package listeners;

public class MeasurementListener {
    public final Object owner;
    public final int kind;

    public MeasurementListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
