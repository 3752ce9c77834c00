/*
 * Runs the plant tool's periodic refresh: action 0 loops, posting a second instance to the UI
 * thread every 500 ms, and any other action updates the readings there.
 */
package com.calrovio.photometer;

public final class PlantsIndoorRunnable implements Runnable {
    public final int action;
    public final PlantsIndoorTool tool;

    public PlantsIndoorRunnable(final PlantsIndoorTool tool, final int action) {
        this.action = action;
        this.tool = tool;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0 -> {
                // Refresh on the UI thread every 500 ms until the worker is interrupted
                try {
                    while (!this.tool.worker.isInterrupted()) {
                        Thread.sleep(500L);
                        this.tool.runOnUiThread(new PlantsIndoorRunnable(this.tool, 1));
                    }
                } catch (InterruptedException ignored) {
                }
            }
            default -> {
                if (this.tool.recordingComponent != null) {
                    // A missing "metric" preference reads as 0, so the flag passed is false.
                    this.tool.recordingComponent.updateReadings(this.tool.prefs.getInt("metric", 0) == 1);
                }
            }
        }
    }
}
