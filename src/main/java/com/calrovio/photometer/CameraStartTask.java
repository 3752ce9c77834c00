/*
 * Starts the camera for a PhotographyCameraTool once the provider future resolves. It builds a
 * preview use case shown in the tool's preview view and an image analysis use case set to 640x480
 * frames with a CaptureResultCallback. It then installs the tool's SimpleAnalyzer and executor on
 * that analysis and binds both use cases to the tool's lifecycle owner with the given selector.
 * Any exception along the way is printed and shown to the user in a short toast instead of
 * propagating.
 */
package com.calrovio.photometer;

import android.util.Size;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.callbacks.MultiCallback;

import cameraconfig.ConfigUtils;
import cameraconfig.ImageAnalysisConfig;
import cameraconfig.ImageAnalysisOption;
import cameraconfig.MutableConfig;

import cameracore.CameraSelector;
import cameracore.ImageAnalysis;
import cameracore.ImageAnalysisSession;
import cameracore.Preview;

import camerautil.AnalyzerAdapter;
import camerautil.PreviewBuilder;

import future.ListenableFuture2;

import interop.AnalyzerKey;

import java.util.concurrent.ExecutorService;

/**
 * Unified Camera start up
 */
public final class CameraStartTask implements Runnable{

    /**
     * Supplies the preview view, lifecycle owner, executor and context that run uses.
     */
    public final com.calrovio.photometer.PhotographyCameraTool tool;
    public final ListenableFuture2 future;
    public final CameraSelector selector;

    public CameraStartTask(com.calrovio.photometer.PhotographyCameraTool tool, ListenableFuture2 future, CameraSelector selector) {
        this.tool = tool;
        this.future = future;
        this.selector = selector;
    }

    @Override
    public void run() {
        try {
            // get() blocks until the future completes; a failed or interrupted future throws, and
            // the catch below turns that into a toast.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
            cameraProvider.a.g();
            // preview use case
            Preview preview = new PreviewBuilder(2).build();
            // connect the preview use case to the previewView
            preview.setSurfaceProvider(tool.previewView.getSurfaceProvider());
            // Live Analysis
            MultiCallback callback = new MultiCallback(22);
            // resize
            Size analysisSize = new Size(640, 480);
            // size
            ((MutableConfig) callback.target).insertOption(
                    ImageAnalysisOption.TARGET_SIZE, analysisSize);
            ((MutableConfig) callback.target).insertOption(
                    ImageAnalysisConfig.BACKPRESSURE_STRATEGY,
                    0);
            ((MutableConfig) callback.target).insertOption(
                    AnalyzerKey.CALLBACK, new CaptureResultCallback(tool));
            // Options are collected on the mutable config first, then wrapped and validated before
            // the use case is built; any exception from these steps ends in the catch.
            ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(ConfigUtils.copyOf((MutableConfig) callback.target));
            ImageAnalysisOption.validate(analysisConfig);
            ImageAnalysis imageAnalysis = new ImageAnalysis(analysisConfig);
            ExecutorService userExecutor=tool.executor;
            // Inner-class instance bound to tool, so the analyzer can reach that tool's fields.
            PhotographyCameraTool.SimpleAnalyzer analyzer = tool.new SimpleAnalyzer();
            // install the analyzer and its executor under the analysis lock
            synchronized (imageAnalysis.analysisLock) {
                // If a session already exists, the analyzer is wrapped in an adapter and set on it
                // under the session's own lock; the analysis lock is always taken first, then the
                // session lock.
                ImageAnalysisSession analysis = imageAnalysis.session;
                if (analysis != null) {
                    AnalyzerAdapter adapter = new AnalyzerAdapter(analyzer, 10);
                    synchronized (analysis.analyzerLock) {
                        analysis.analyzer = adapter;
                        analysis.executor = userExecutor;
                    }
                }
                // notifyActive is called only when no analyzer has been subscribed yet.
                if (imageAnalysis.subscribedAnalyzer == null) {
                    imageAnalysis.notifyActive();
                }
                imageAnalysis.subscribedExecutor = userExecutor;
                imageAnalysis.subscribedAnalyzer = analyzer;
            }
            // Both use cases are bound in one call, after the analyzer is installed.
            cameraProvider.bindToLifecycle(
                    tool.lifecycleOwner,
                    selector,
                    preview,
                    imageAnalysis
            );
        } catch (Exception ex){
            ex.printStackTrace();
            // A message-less exception shows as "Camera failed: null", since string concatenation
            // turns null into that text.
            Toast.makeText(tool.context, "Camera failed: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
