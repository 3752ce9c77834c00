// Stand-in for CameraX's ImageAnalysis use case: while bound and active, the lens streams frames
// (about 10 a second) to the analyzer on its executor, and each frame's capture result to the
// Camera2 session capture callback of its options.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.media.Image;
import android.util.Size;

import androidx.camera.lifecycle.h;

import cameraconfig.ImageAnalysisConfig;
import cameracore.ImageAnalysisSession;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public final Object analysisLock = new Object();
    public ImageAnalysisSession session;
    public Analyzer subscribedAnalyzer;
    public Executor subscribedExecutor;
    public final ImageAnalysisConfig config;
    private volatile boolean active;
    private ScheduledExecutorService stream;
    private final AtomicBoolean frameOpen = new AtomicBoolean();

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    /** Tells the camera that an analyzer is waiting for frames. */
    public synchronized void notifyActive() {
        active = true;
        if (camera != null && stream == null) startStream(camera);
    }

    @Override
    public synchronized void onBound(h.Lens lens) {
        super.onBound(lens);
        if (active) startStream(lens);
    }

    private void startStream(h.Lens lens) {
        stream = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "camera-stream");
            thread.setDaemon(true);
            return thread;
        });
        stream.scheduleAtFixedRate(() -> nextFrame(lens), 0, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void onUnbound() {
        super.onUnbound();
        if (stream != null) stream.shutdownNow();
        stream = null;
    }

    private void nextFrame(h.Lens lens) {
        if (camera != lens) return;
        Object callback = config.get(interop.AnalyzerKey.CALLBACK, null);
        if (callback instanceof CameraCaptureSession.CaptureCallback) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureCompleted(null, null, lens.captureResult());
        }
        Analyzer analyzer;
        Executor executor;
        synchronized (analysisLock) {
            analyzer = session != null ? session.analyzer : subscribedAnalyzer;
            executor = session != null ? session.executor : subscribedExecutor;
        }
        if (analyzer == null || executor == null) return;
        // Backpressure 0 (keep only the latest): no new frame while the last one is still open.
        Object strategy = config.get(ImageAnalysisConfig.BACKPRESSURE_STRATEGY, 0);
        // Frames that arrive while one is open are dropped, unlike CameraX, which holds the newest
        // one and delivers it once the open frame is closed.
        if (Integer.valueOf(0).equals(strategy) && !frameOpen.compareAndSet(false, true)) return;
        Size size = (Size) config.get(cameraconfig.ImageAnalysisOption.TARGET_SIZE, new Size(640, 480));
        Frame frame = new Frame(size.getWidth(), size.getHeight(), lens.rotation);
        try {
            executor.execute(() -> analyzer.analyze(frame));
        } catch (RejectedExecutionException stopped) {
            onUnbound();
        }
    }

    /** A YUV frame of the lens. */
    private final class Frame extends Image implements ImageProxy, ImageInfo {
        private final int width, height, rotation;
        private final long timestamp = System.nanoTime();

        Frame(int width, int height, int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            // There are no planes and so no pixel data, unlike a real camera frame.
            return new Plane[0];
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return rotation;
        }

        @Override
        public void close() {
            frameOpen.set(false);
        }
    }
}
