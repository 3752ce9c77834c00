// Stand-in for CameraX's ImageCapture with its pending flash mode (named by app/callbacks/MultiCallback.kt).
package usecase;

import java.util.concurrent.atomic.AtomicReference;

public class CaptureUseCase extends CameraUseCase {
    public final AtomicReference<Object> pendingValue = new AtomicReference<>();
    private int value;

    public int currentValue() {
        return value;
    }

    public void applyValue() {
    }
}
