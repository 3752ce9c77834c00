// Stand-in for CameraX's ProcessCameraProvider (the work is in h, its other name).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public class ProcessCameraProvider extends h {
    @SuppressWarnings("unchecked")
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return (ListenableFuture<ProcessCameraProvider>) (ListenableFuture<?>) b(context);
    }

    /**
     * Returns nothing, unlike CameraX, whose bindToLifecycle returns the bound Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, cameracore.CameraSelector selector, UseCase... useCases) {
        a(owner, selector, useCases);
    }
}
