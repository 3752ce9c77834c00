package com.calrovio.photometer;

import android.view.View;
import android.widget.Toast;

/**
 * Mode 0 switches the camera and restarts it. Any other mode clears the recorded exposure range
 * and shows a toast, but only when a camera tool exists.
 */
public final class CameraClickListener implements View.OnClickListener{

    public final int mode;
    public final PhotographyCameraActivity activity;

    /**
     * Just a ClickListener to change some camera settings
     * @param activity activity
     * @param mode mode type
     */
    public CameraClickListener(PhotographyCameraActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                // toggle the camera flag and restart the camera
                PhotographyCameraTool currentTool = activity.cameraTool;
                // XOR with true flips the flag, so false becomes true and true becomes false.
                currentTool.frontFacing ^= true;
                currentTool.bindCamera();
                break;
            default:
                // reset exposure times range
                PhotographyCameraTool tmpTool = this.activity.cameraTool;
                if (tmpTool!=null){
                    // Minimums start at Long.MAX_VALUE and maximums at Long.MIN_VALUE, so any real
                    // reading is below the first and above the second.
                    tmpTool.minExposureTime=Long.MAX_VALUE;
                    tmpTool.maxExposureTime=Long.MIN_VALUE;
                    tmpTool.minExposureTime=Long.MAX_VALUE;
                    tmpTool.minExposureMs=Long.MAX_VALUE;
                    tmpTool.maxExposureTime=Long.MIN_VALUE;
                    tmpTool.maxExposureMs=Long.MIN_VALUE;
                    // inform user
                    Toast.makeText(activity,R.string.exposureRangeReset,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
