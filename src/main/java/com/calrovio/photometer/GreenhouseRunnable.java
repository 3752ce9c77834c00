/*
 * Uses the same two-mode pattern for the greenhouse screen. Mode 0 loops every 500 ms until
 * tool.updateThread is interrupted, posting a mode-1 instance to the UI thread. Mode 1 asks the
 * recorder, if present, to refresh its readings.
 */
package com.calrovio.photometer;

public final class GreenhouseRunnable implements Runnable {

    public final int mode;
    public final GreenhouseTool tool;

    public GreenhouseRunnable(GreenhouseTool tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // refresh every 500 ms until the update thread is interrupted
                try {
                    // The loop checks the tool's updateThread, not the current thread, so it ends
                    // when that thread's flag is set.
                    while (!tool.updateThread.isInterrupted()) {
                        Thread.sleep(500L);
                        tool.runOnUiThread(new GreenhouseRunnable(tool, 1));
                    }
                } catch (InterruptedException e) {
                }
                break;
            default:
                // refresh the recorder with the chosen unit system
                if (tool.recorder != null) {
                    // "metric" equal to 1 passes true; a missing preference defaults to 0, which
                    // passes false.
                    int metricSystem = tool.preferences.getInt("metric", 0);
                    tool.recorder.updateReadings(metricSystem == 1);
                }
                break;
        }
    }
}
