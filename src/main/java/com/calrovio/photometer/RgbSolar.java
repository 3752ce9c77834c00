/*
 * Samples the six reading views of an RgbTool into rows on a java.util.Timer. startMeasurement
 * clears the rows and schedules a task that runs at once and then every intervalMillis. Each run
 * appends one ROW holding a timestamp, the six displayed texts and the seconds elapsed since the
 * time stored under "lastMilis".
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class RgbSolar {
    public final RgbTool tool;
    public final SharedPreferences prefs;
    public Timer timer;
    /**
     * Read only when startMeasurement schedules the task, so a change made afterwards does not
     * affect a running timer.
     */
    public int intervalMillis = 1000;
    public final ArrayList<ROW> rows = new ArrayList<>();
    
    public RgbSolar(RgbTool tool) {
        new ArrayList<>();
        this.tool = tool;
        this.prefs = tool.prefs;
    }
    
    public final void startMeasurement() {
        if (tool == null) return;
        
        rows.clear();
        timer = new Timer();
        
        // The task runs on the Timer's own background thread and reads the view texts from there.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ROW row = new ROW();
                // Commas in the locale date text become spaces, so the timestamp holds no commas.
                row.timestamp = new Date().toLocaleString().replace(",", " ");
                
                long now = new Date(System.currentTimeMillis()).getTime();
                long last = prefs.getLong("lastMilis", 0);
                
                row.value1 = tool.binding.firstReadingView.getText().toString();
                row.value2 = tool.binding.secondReadingView.getText().toString();
                row.value3 = tool.binding.thirdReadingView.getText().toString();
                row.value4 = tool.binding.fourthReadingView.getText().toString();
                row.value5 = tool.binding.fifthReadingView.getText().toString();
                row.value6 = tool.binding.sixthReadingView.getText().toString();
                // Seconds since the stored time; for example, a gap of 2500 ms gives "2.5".
                row.value7 = Float.toString((now - last) / 1000.0f);
                
                rows.add(row);
            }
        }, 0, intervalMillis);
    }
    
    /**
     * One sample: the timestamp, the six reading texts as value1 to value6, and the elapsed
     * seconds in value7.
     */
    public static class ROW {
        public String timestamp;
        public String value1;
        public String value2;
        public String value3;
        public String value4;
        public String value5;
        public String value6;
        public String value7;
    }
}
