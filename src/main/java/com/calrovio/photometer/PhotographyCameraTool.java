/*
 * Holds the camera state for the light meter and turns per-frame image data, plus the latest
 * capture metadata, into a text report. bindCamera builds a lens selector from frontFacing and
 * hands it, with the camera provider future, to a task that runs on the main executor once the
 * provider is ready. SimpleAnalyzer, at most once every three seconds, reads the volatile ISO,
 * exposure and aperture fields that capture callbacks fill in, estimates lux and a lighting label,
 * and posts the report to the main thread through handler. The activity's onDestroy shuts down
 * executor and clears handler.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhotographyCameraTool {

    public final Context context;
    public final PreviewView previewView;
    public final TextView infoText;
    public final LifecycleOwner lifecycleOwner;
    public boolean frontFacing = false;
    /**
     * -1 means not yet reported; the analyzer checks each value for > 0 before using it and prints
     * N/A otherwise.
     */
    public volatile int iso = -1;
    public volatile long exposureTime = -1; // en nanosegundos
    public volatile float aperture = -1f;
    /**
     * The bounds start at the extremes so the first exposure seen sets them, but the constructor
     * resets maxExposureTime to 0, so the maximum only moves once an exposure above 0 arrives.
     */
    public volatile long minExposureTime = Long.MAX_VALUE; // nanosegundos
    public volatile long maxExposureTime = Long.MIN_VALUE; // nanosegundos
    public double minExposureMs = 0;
    public double maxExposureMs = 0;

    // Handler principal para postear en el hilo UI
    public final Handler handler;

    // Executor en background
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PhotographyCameraTool(Context context, PreviewView previewView, TextView infoText, LifecycleOwner lifecycleOwner) {
        minExposureMs = 0;
        maxExposureTime = 0;
        maxExposureMs = 0;
        this.context = context;
        this.previewView = previewView;
        this.infoText = infoText;
        this.lifecycleOwner = lifecycleOwner;
        // Bound to the main looper so runnables posted from the analyzer run on the UI thread,
        // where views may be touched.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Bind a la cámara seleccionada (main o selfie) */
    public final void bindCamera() {
        // frontFacing is read here at bind time, so changing it later has no effect until
        // bindCamera runs again.
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(frontFacing ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
                .build();

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor once the provider future completes, and it uses
        // the selector captured now.
        cameraProviderFuture.addListener(new CameraStartTask(this, (future.ListenableFuture2) cameraProviderFuture, cameraSelector), ContextCompat.getMainExecutor(context));
    }

    /** Analyzer */
    public class SimpleAnalyzer implements ImageAnalysis.Analyzer {
        public final PhotographyCameraTool tool = PhotographyCameraTool.this;
        /**
         * Starting at 0 makes the first analyzed frame always produce a report.
         */
        public long lastUpdateMillis = 0;

        @Override
        public final void analyze(@NonNull ImageProxy image) {
            long now = System.currentTimeMillis();
            // Throttles reports to one per 3000 ms; frames in between are only closed.
            if (now - lastUpdateMillis >= 3000) { // cada 3s
                lastUpdateMillis = now;

                int width = image.getHeight();
                int height = image.getWidth();
                int rotation = image.getImageInfo().getRotationDegrees();
                int format = image.getImage().getFormat();

                String formatString;
                switch (format) {
                    case ImageFormat.JPEG:
                        formatString = "JPEG";
                        break;
                    case ImageFormat.YUV_420_888:
                        formatString = "YUV_420_888";
                        break;
                    case ImageFormat.RAW_SENSOR:
                        formatString = "RAW_SENSOR";
                        break;
                    default:
                        formatString = "Unknown (" + format + ")";
                        break;
                }

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String timeString = sdf.format(now);

                // Converts nanoseconds to milliseconds and seconds, e.g. 10,000,000 ns gives 10.00
                // ms and 0.01 s; an unknown exposure gives 0.
                double exposureMs = exposureTime > 0 ? exposureTime / 1e6 : 0;
                double exposureSec = exposureTime > 0 ? exposureTime / 1e9 : 0;
                String exposureString = (exposureTime > 0) ? String.format(Locale.getDefault(), "%.2f ms", exposureMs) : "N/A";

                // ── CALCULAR LUX ──
                double lux = 0;
                // Estimates illuminance as 250·N²/(t·ISO), and only when all three inputs are
                // known. For example, f/2.0 at 0.01 s and ISO 100 gives 250·4/(0.01·100) = 1000
                // lux.
                if (iso > 0 && aperture > 0 && exposureSec > 0) {
                    lux = 250 * Math.pow(aperture, 2) / (exposureSec * iso);
                }

                String luxString = (lux > 0)
                        ? String.format(Locale.getDefault(), "%.2f lux", lux)
                        : "N/A";

                String evaluation = "N/A";
                // Below 50 lux is very dark, 50 up to under 1000 is indoor, and above 1000 is
                // sunny; exactly 1000 lux fails both comparisons and lands on eval_very_light, as
                // in the example above.
                if (lux > 0) {
                    if (lux < 50) {
                        evaluation = context.getResources().getString(R.string.eval_very_dark);
                    } else if (lux < 1000) {
                        evaluation = context.getResources().getString(R.string.eval_indoor);
                    } else if (lux > 1000) {
                        evaluation = context.getResources().getString(R.string.eval_sunny);
                    } else {
                        evaluation = context.getResources().getString(R.string.eval_very_light);
                    }
                }
                // Bounds still at their start values show as 0 ms.
                minExposureMs = minExposureTime != Long.MAX_VALUE ? minExposureTime / 1e6 : 0;
                maxExposureMs = maxExposureTime != Long.MIN_VALUE ? maxExposureTime / 1e6 : 0;

                String rangeString = String.format(Locale.getDefault(),
                        "%.2f ms - %.2f ms", minExposureMs, maxExposureMs);

                // Builds one labelled line per value in display order; the last line has no
                // trailing newline.
                String exifInfo = context.getResources().getString(R.string.time_label) + ": " + timeString + "\n"
                        + context.getResources().getString(R.string.resolution_label) + ": " + width + "x" + height + "\n"
                        + context.getResources().getString(R.string.rotation_label) + ": " + rotation + "°\n"
                        + context.getResources().getString(R.string.format_label) + ": " + formatString + "\n"
                        + context.getResources().getString(R.string.iso_label) + ": " + (iso > 0 ? iso : "N/A") + "\n"
                        + context.getResources().getString(R.string.exposure_label) + ": " + exposureString + "\n"
                        + context.getResources().getString(R.string.aperture_label) + ": " + (aperture > 0 ? aperture : "N/A") + "\n"
                        + context.getResources().getString(R.string.brightness_label) + ": " + luxString + "\n"
                        + context.getResources().getString(R.string.evaluation_label) + ": " + evaluation + "\n"
                        + context.getResources().getString(R.string.exposure_range) + ": " + rangeString;

                Log.d("ExifInfo", exifInfo);
                // Queues a MultiTask carrying the finished report on the main-thread handler.
                handler.post(new MultiTask(0, this, exifInfo));
            }
            // Every frame is closed, including throttled ones, because ImageAnalysis delivers no
            // new frame until the current ImageProxy is closed.
            image.close();
        }
    }
}
