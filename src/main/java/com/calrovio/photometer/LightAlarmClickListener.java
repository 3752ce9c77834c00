/*
 * Handles the light alarm's two buttons. Mode 0 arms the alarm with the threshold the user typed,
 * and any other mode disarms it and stops a playing alarm sound.
 */
package com.calrovio.photometer;

import android.view.View;

public final class LightAlarmClickListener implements View.OnClickListener{

    public final LightAlarmTool tool;
    public final int mode;

    public LightAlarmClickListener(LightAlarmTool tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                // Arm Button
                try {
                    String raw =
                            tool.binding.thresholdField.getText().toString();
                    // Any parse failure, such as empty text or "12a", falls back to a threshold of
                    // 300; the alarm is armed either way.
                    tool.threshold = Integer.parseInt(raw);
                } catch (Exception e) {
                    tool.threshold = 300;
                }
                tool.armed = true;
                tool.binding.statusText.setText(R.string.statusArmed);
                break;
            default:
                // Disarm Button routine
                tool.armed = false;
                if (tool.alarmPlayer != null &&
                        tool.alarmPlayer.isPlaying()) {
                    // Pausing and then seeking to 0 leaves the player at the start rather than
                    // partway through the sound.
                    tool.alarmPlayer.pause();
                    tool.alarmPlayer.seekTo(0);
                }
                tool.binding.statusText.setText(R.string.statusDisarmed);
                break;
        }
    }
}
