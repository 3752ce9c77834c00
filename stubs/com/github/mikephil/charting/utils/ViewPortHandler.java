// Stand-in for the chart library's ViewPortHandler: the chart's zoom and pan, kept as a touch
// matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    public final Matrix touchMatrix = new Matrix();
    public final float[] matrixBuffer = new float[9];
    public float scaleX = 1f;
    public float scaleY = 1f;

    /** Takes the new touch matrix and, if asked, redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        touchMatrix.set(newMatrix);
        newMatrix.getValues(matrixBuffer);
        scaleX = matrixBuffer[Matrix.MSCALE_X];
        scaleY = matrixBuffer[Matrix.MSCALE_Y];
        if (invalidate) chart.invalidate();
        return touchMatrix;
    }
}
