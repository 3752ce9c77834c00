/*
 * Routes touch events to one of three gesture handlers chosen by kind: kind 0 toggles a dropdown
 * on finger lift, kind 1 pans a TouchImageViewFling by translating its image matrix and stops any
 * running fling on touch down, and every other kind drags and pinch-zooms the first child of a
 * ZoomLayout with the offset clamped. Kind 0 returns false so the view still handles the event;
 * the other two consume it.
 */
package j9;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.OverScroller;

import com.tejpratapsingh.pdfcreator.custom.TouchImageViewFling;
import com.tejpratapsingh.pdfcreator.custom.ZoomLayout;

import l4.FlingRunnable;

import xc.ScrollerWrapper;
import xc.TouchState;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Holds the per-kind helper: the AutoCompleteTextView for kind 0, the last touch point for
     * kind 1, a ScaleGestureDetector otherwise.
     */
    public final Object target;
    public final Object argument;

    public GestureTouchListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 1 gets a fresh PointF that persists across events to hold the previous touch position.
     */
    public GestureTouchListener(TouchImageViewFling touchImageViewFling) {
        this.kind = 1;
        this.target = touchImageViewFling;
        this.argument = new PointF();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                DropdownController dropdownController = (DropdownController) this.target;
                // 1 = ACTION_UP
                if (motionEvent.getAction() == 1) {
                    // Clear the dismiss flag unless the dropdown was dismissed within the last 300 ms
                    long elapsed = System.currentTimeMillis() - dropdownController.dismissTime;
                    // A negative elapsed time, from the clock moving backwards, also clears the
                    // flag; e.g. dismissed at 1000 ms and lifted at 1200 ms gives 200, which keeps
                    // it set.
                    if (elapsed < 0 || elapsed > 300) {
                        dropdownController.recentlyDismissed = false;
                    }
                    DropdownController.toggleDropdown(dropdownController, (AutoCompleteTextView) this.argument);
                }
                return false;
            case 1:
                PointF lastPoint = (PointF) this.argument;
                TouchImageViewFling touchImageViewFling = (TouchImageViewFling) this.target;
                // z0 and A0 receive every event before the state check, whatever the current
                // state.
                touchImageViewFling.z0.onTouchEvent(motionEvent);
                touchImageViewFling.A0.onTouchEvent(motionEvent);
                PointF currentPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                TouchState state = touchImageViewFling.f0;
                TouchState drag = TouchState.DRAG;
                TouchState none = TouchState.NONE;
                // Panning runs only in NONE, DRAG or FLING; other states skip straight to applying
                // the matrix and forwarding.
                if (state == none || state == drag || state == TouchState.FLING) {
                    int action = motionEvent.getAction();
                    // On ACTION_DOWN the point is recorded, a running fling has its scroller
                    // force-finished and its view reset to NONE, and the view enters DRAG.
                    if (action == 0) {
                        lastPoint.set(currentPoint);
                        FlingRunnable fling = touchImageViewFling.m0;
                        if (fling != null && (ScrollerWrapper) fling.scroller != null) {
                            TouchImageViewFling.c((TouchImageViewFling) fling.imageView, none);
                            ((OverScroller) ((ScrollerWrapper) fling.scroller).overScroller).forceFinished(true);
                        }
                        TouchImageViewFling.c(touchImageViewFling, drag);
                    } else if (action == 1) {
                        TouchImageViewFling.c(touchImageViewFling, none);
                    } else if (action == 2) {
                        // Moves are relative to lastPoint, which is updated after each step; an
                        // axis whose helper d or e result does not exceed r0 or s0 gets no
                        // translation, e.g. a deltaX of 15 becomes 0.
                        if (touchImageViewFling.f0 == drag) {
                            float deltaX = currentPoint.x - lastPoint.x;
                            float deltaY = currentPoint.y - lastPoint.y;
                            float viewWidth = touchImageViewFling.r0;
                            float translateX = TouchImageViewFling.d(touchImageViewFling) <= viewWidth ? 0.0f : deltaX;
                            float viewHeight = touchImageViewFling.s0;
                            float translateY = TouchImageViewFling.e(touchImageViewFling) <= viewHeight ? 0.0f : deltaY;
                            touchImageViewFling.e.postTranslate(translateX, translateY);
                            touchImageViewFling.i();
                            lastPoint.set(currentPoint.x, currentPoint.y);
                        }
                    } else if (action == 6) {
                        TouchImageViewFling.c(touchImageViewFling, none);
                    }
                }
                // The matrix is applied and C0, if set, sees the event on every call, even outside
                // the panning states.
                touchImageViewFling.setImageMatrix(touchImageViewFling.e);
                View.OnTouchListener onTouchListener = touchImageViewFling.C0;
                if (onTouchListener != null) {
                    onTouchListener.onTouch(view, motionEvent);
                }
                return true;
            default:
                // Modes: 1 = idle, 2 = drag, 3 = zoom
                ZoomLayout zoomLayout = (ZoomLayout) this.target;
                // Masking with 255 strips the pointer index, so any finger going down or up as a
                // second pointer gives 5 or 6.
                int maskedAction = motionEvent.getAction() & 255;
                if (maskedAction == 0) {
                    Log.i("ZoomLayout", "DOWN");
                    // A drag starts only above scale 1; the touch's offset from the saved
                    // translation g0, h0 is kept in d and e so moves continue from where the last
                    // drag ended.
                    if (zoomLayout.b > 1.0f) {
                        zoomLayout.a = 2;
                        zoomLayout.d = motionEvent.getX() - zoomLayout.g0;
                        zoomLayout.e = motionEvent.getY() - zoomLayout.h0;
                    }
                } else if (maskedAction == 1) {
                    Log.i("ZoomLayout", "UP");
                    zoomLayout.a = 1;
                    // Saves the current translation as the base for the next drag.
                    zoomLayout.g0 = zoomLayout.f;
                    zoomLayout.h0 = zoomLayout.f0;
                } else if (maskedAction == 2) {
                    if (zoomLayout.a == 2) {
                        zoomLayout.f = motionEvent.getX() - zoomLayout.d;
                        zoomLayout.f0 = motionEvent.getY() - zoomLayout.e;
                    }
                } else if (maskedAction == 5) {
                    zoomLayout.a = 3;
                } else if (maskedAction == 6) {
                    zoomLayout.a = 1;
                }
                ((ScaleGestureDetector) this.argument).onTouchEvent(motionEvent);
                int mode = zoomLayout.a;
                // Translation is clamped between -(b - 1) times the child size and 0, matching the
                // top-left pivot; e.g. width 400 at b = 1.5 allows dx from -200 to 0, so -250
                // becomes -200 and 30 becomes 0.
                if ((mode == 2 && zoomLayout.b >= 1.0f) || mode == 3) {
                    // Stops the parent from taking over the gesture while dragging or zooming.
                    zoomLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    float width = zoomLayout.getChildAt(0).getWidth();
                    float maxDx = (zoomLayout.b - 1.0f) * width;
                    float height = zoomLayout.getChildAt(0).getHeight();
                    float maxDy = (zoomLayout.b - 1.0f) * height;
                    zoomLayout.f = Math.min(Math.max(zoomLayout.f, -maxDx), 0.0f);
                    zoomLayout.f0 = Math.min(Math.max(zoomLayout.f0, -maxDy), 0.0f);
                    Log.i("ZoomLayout", "Width: " + zoomLayout.getChildAt(0).getWidth() + ", scale " + zoomLayout.b + ", dx " + zoomLayout.f + ", max " + maxDx);
                    zoomLayout.getChildAt(0).setScaleX(zoomLayout.b);
                    zoomLayout.getChildAt(0).setScaleY(zoomLayout.b);
                    zoomLayout.getChildAt(0).setPivotX(0.0f);
                    zoomLayout.getChildAt(0).setPivotY(0.0f);
                    zoomLayout.getChildAt(0).setTranslationX(zoomLayout.f);
                    zoomLayout.getChildAt(0).setTranslationY(zoomLayout.f0);
                }
                return true;
        }
    }
}
