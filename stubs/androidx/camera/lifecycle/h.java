// Stand-in: CameraX's ProcessCameraProvider under another name. It binds use cases to a lens of the
// stand-in camera device (a back and a front lens with their exposure and scene) until they are
// unbound or their lifecycle ends. b is the process' provider, b(Context) its future.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;

import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class h {
    /** The back lens: ISO 100, 1/100 s, f/1.8. */
    public static final Lens BACK = new Lens(androidx.camera.core.CameraSelector.LENS_FACING_BACK, 100, 10_000_000L, 1.8f, 90, 0xFF8C7864);
    /** The front lens: ISO 200, 1/50 s, f/2.2. */
    public static final Lens FRONT = new Lens(androidx.camera.core.CameraSelector.LENS_FACING_FRONT, 200, 20_000_000L, 2.2f, 270, 0xFFC8A08C);

    public static h b;

    /** The bound use cases (LifecycleCameraRepository). */
    public final Cameras a = new Cameras();

    /** getInstance. */
    public static synchronized r0.d_2 b(Context context) {
        if (b == null) b = new ProcessCameraProvider();
        return new Ready(b);
    }

    /** bindToLifecycle. */
    public void a(LifecycleOwner owner, cameracore.CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Lens lens = selector.lensFacing == FRONT.facing ? FRONT : BACK;
        for (UseCase useCase : useCases) {
            a.bound.add(useCase);
            useCase.onBound(lens);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : useCases) a.unbind(useCase);
            }
        });
    }

    public static final class Cameras {
        final List<UseCase> bound = new CopyOnWriteArrayList<>();

        void unbind(UseCase useCase) {
            if (bound.remove(useCase)) useCase.onUnbound();
        }

        /** unbindAll. */
        public void g() {
            for (UseCase useCase : bound) unbind(useCase);
        }
    }

    /** A lens of the stand-in camera device: its auto exposure and the colour of what it sees. */
    public static final class Lens {
        public final int facing, rotation;
        public volatile int iso, sceneColor;
        public volatile long exposureNs;
        public volatile float aperture;

        Lens(int facing, int iso, long exposureNs, float aperture, int rotation, int sceneColor) {
            this.facing = facing;
            this.iso = iso;
            this.exposureNs = exposureNs;
            this.aperture = aperture;
            this.rotation = rotation;
            this.sceneColor = sceneColor;
        }

        public TotalCaptureResult captureResult() {
            TotalCaptureResult result = new TotalCaptureResult(new CameraMetadataNative(), 0);
            try {
                // The result takes over the metadata it is given, so the values go into its own.
                Field results = CaptureResult.class.getDeclaredField("mResults");
                results.setAccessible(true);
                CameraMetadataNative metadata = (CameraMetadataNative) results.get(result);
                metadata.set(CaptureResult.SENSOR_SENSITIVITY, iso);
                metadata.set(CaptureResult.SENSOR_EXPOSURE_TIME, exposureNs);
                metadata.set(CaptureResult.LENS_APERTURE, aperture);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    /** The provider's future: done at once. */
    static final class Ready implements r0.d_2<Object> {
        private final Object value;

        Ready(Object value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Object get() {
            return value;
        }

        @Override
        public Object get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
