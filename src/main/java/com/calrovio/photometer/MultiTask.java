/*
 * Runs one of several small jobs, with mode deciding what the two untyped arguments are. Mode 0
 * shows a string in the analyzer's tool info text. Modes 1 and 2 wait for a camera provider future
 * and hand the provider to MainActivity or RgbTool. Any other mode loads an image URI with Picasso
 * into the settings profile image. Callers must pass first and second of the types the mode
 * expects, or the casts throw ClassCastException.
 */
package com.calrovio.photometer;

import android.net.Uri;
import android.util.Log;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.squareup.picasso.Picasso;

import future.ListenableFuture2;

import java.util.concurrent.ExecutionException;

public final class MultiTask implements Runnable {

    public final Object first;
    public final Object second;
    public final int mode;

    /**
     *
     * @param mode       mode type
     */
    public MultiTask(int mode,Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.mode){
            case 0:
                // Mode 0 sets view text, so this instance has to run on the UI thread.
                PhotographyCameraTool.SimpleAnalyzer analyzer = (PhotographyCameraTool.SimpleAnalyzer)first;
                String s = (String)second;
                analyzer.tool.infoText.setText(s);
                break;
            case 1:
                final MainActivity activity = (MainActivity)first;
                ListenableFuture2 future = (ListenableFuture2)second;
                try {
                    // get() blocks. On failure or interruption the camera is simply not started
                    // and the error is logged.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
                    cameraProvider.a.g();
                    activity.startCamera(cameraProvider);
                } catch (ExecutionException | InterruptedException ex){
                    // Setting the interrupt flag again keeps the interruption visible to later
                    // code on this thread.
                    if (ex instanceof InterruptedException) Thread.currentThread().interrupt();
                    Log.e("MultiTask", "Camera provider unavailable", ex);
                }
                break;
            case 2:
                RgbTool tool = (RgbTool)first;
                ListenableFuture2 future2 = (ListenableFuture2)second;
                try {
                    // Same flow as mode 1, but the provider goes to RgbTool; a failure only logs,
                    // and the camera stays unstarted.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future2.get();
                    cameraProvider.a.g();
                    tool.startCamera(cameraProvider);
                } catch (ExecutionException | InterruptedException ex){
                    if (ex instanceof InterruptedException) Thread.currentThread().interrupt();
                    Log.e("MultiTask", "Camera provider unavailable", ex);
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity)first;
                Uri uri = (Uri)second;
                // Resizes and center-crops to the image view's current width and height, so the
                // view should already be laid out when this runs.
                Picasso.get().load(uri).resize(settingsActivity.binding.profileImage.getWidth(),settingsActivity.binding.profileImage.getHeight()).centerCrop().into(settingsActivity.binding.profileImage);
                break;
        }
    }
}
