// Stand-in: CameraX's ImageCapture use case under another name. A photo of the bound lens is a
// plain JPEG of its scene with the lens' exposure (ExposureTime, FNumber, ISO) in its EXIF.
package g0;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.h;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class x0_2 extends ImageCapture {
    public x0_2(m0.v1_2 options) {
    }

    /** takePicture(OutputFileOptions, Executor, OnImageSavedCallback). */
    public void K(a0_2 output, Executor executor, OnImageSavedCallback callback) {
        h.Lens lens = camera;
        if (lens == null) {
            executor.execute(() -> callback.onError(new y0_2(4, "Not bound to a valid Camera", null)));
            return;
        }
        try {
            Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(lens.sceneColor);
            try (FileOutputStream out = new FileOutputStream(output.file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            ExifInterface exif = new ExifInterface(output.file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, Double.toString(lens.exposureNs / 1e9));
            exif.setAttribute(ExifInterface.TAG_F_NUMBER, Float.toString(lens.aperture));
            exif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, Integer.toString(lens.iso));
            exif.saveAttributes();
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new y0_2(1, "Failed to write the photo", e)));
        }
    }
}
