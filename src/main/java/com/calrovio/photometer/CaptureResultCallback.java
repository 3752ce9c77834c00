/*
 * Copies the sensor sensitivity, exposure time and lens aperture from each completed capture
 * result into the shared PhotographyCameraTool fields, skipping any key the result lacks. It also
 * widens the tool's minimum and maximum exposure bounds with every exposure time seen. Those
 * fields are volatile, so these writes are visible to whichever thread runs the tool's analyzer,
 * which reads them to estimate lux.
 */
package com.calrovio.photometer;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {

    public final PhotographyCameraTool tool;

    public CaptureResultCallback(PhotographyCameraTool tool) {
        this.tool = tool;
    }

    @Override
    public final void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {

        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        Long exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        Float aperture = result.get(CaptureResult.LENS_APERTURE);

        if (iso != null) {
            tool.iso = iso;
        }

        if (exposureTime != null) {
            tool.exposureTime = exposureTime;
            // minExposureTime starts at Long.MAX_VALUE, so the first exposure time seen always
            // replaces it.
            if (exposureTime < tool.minExposureTime) {
                tool.minExposureTime = exposureTime;
            }
            if (exposureTime > tool.maxExposureTime) {
                tool.maxExposureTime = exposureTime;
            }
        }

        if (aperture != null) {
            tool.aperture = aperture;
        }
    }
}
