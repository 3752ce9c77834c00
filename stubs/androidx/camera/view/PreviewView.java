// Stand-in for CameraX's PreviewView: a View that shows the picture of the lens its preview is bound to.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.lifecycle.h;

import cameracore.Preview;

public class PreviewView extends View implements Preview.SurfaceProvider {
    private volatile h.Lens lens;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return this;
    }

    @Override
    public void onFrame(h.Lens lens) {
        this.lens = lens;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        h.Lens shown = lens;
        if (shown != null) canvas.drawColor(shown.sceneColor);
    }

    // What a surface request sets up (MultiAdapter's SurfaceCallback): the camera info, the crop,
    // the implementation and its mode, the stream state observer and the implementation's view.
    public camera.PendingSurface.CameraInfo h0;
    public final preview.PreviewImpl.Transformation g0 = new preview.PreviewImpl.Transformation();
    public final preview.PreviewImpl.Transformation d = g0;
    public preview.PreviewImpl b;
    public int a_3;
    public final Object f = new Object();
    public final java.util.concurrent.atomic.AtomicReference<preview.StreamStateObserver> f0 = new java.util.concurrent.atomic.AtomicReference<>();
    public View c;
    private final java.util.List<View> children = new java.util.ArrayList<>();

    /** Whether the request needs the texture implementation: mode 1 (compatible) always does. */
    public static boolean b(camera.PendingSurface request, int mode) {
        return mode == 1;
    }

    public int indexOfChild(View child) {
        return children.indexOf(child);
    }

    public void addView(View child) {
        children.add(child);
    }
}
