// Stand-in for CameraX's Preview use case: hands the bound lens' picture to its surface provider.
package cameracore;

import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.h;

public class Preview extends UseCase {
    /** Where the preview shows frames (a PreviewView). */
    public interface SurfaceProvider {
        void onFrame(h.Lens lens);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (camera != null && provider != null) provider.onFrame(camera);
    }

    @Override
    public void onBound(h.Lens lens) {
        super.onBound(lens);
        if (surfaceProvider != null) surfaceProvider.onFrame(lens);
    }
}
