package com.calrovio.photometer;

import java.util.ArrayList;

/**
 * The sampling engine behind RecordingComponent. The names are the callers' own, and so are their
 * meanings: stopRecording begins a run (clear, then sample every interval) and startRecording
 * (also called stop) ends it. getMinValue is the maximum, getPeakValue the minimum and
 * getMaxValue the sum of the samples; getElapsedTime counts the samples.
 */
public interface ISensorHelper {
    void setMode(int intervalMillis);

    default void setIntervalMillis(int intervalMillis) {
        setMode(intervalMillis);
    }

    void stopRecording();

    void startRecording();

    default void stop() {
        startRecording();
    }

    void reset();

    long getElapsedTime();

    float getMinValue();

    float getPeakValue();

    float getMaxValue();

    ArrayList<Float> getReadings();

    /** Writes the samples to Downloads/Photometer PRO/fileName; a bare ".csv" gets the host's error dialog. */
    void setLabel(String fileName);

    default void exportCsv(String fileName) {
        setLabel(fileName);
    }
}
