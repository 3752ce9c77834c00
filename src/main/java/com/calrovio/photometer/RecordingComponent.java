/*
 * Drives a timed recording screen. The constructor binds the views and attaches click and toggle
 * listeners that carry numeric action codes. It then puts the layout in its idle state with timer
 * mode off. startRecording swaps the start card for the progress card; when timerMode is 1 it runs
 * a countdown built from the three pickers, whose ticks feed remainingMillis and
 * updateCountdownText and whose finish starts the sensor helper, plays the default ringtone and
 * vibrates. stopAlarm releases what that finish started. updateReadings pulls figures and the raw
 * reading list from the sensor helper into the result views, optionally dividing them by 10.764.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class RecordingComponent
{
    /**
     * Holds the same object as context; both are set from the one constructor argument.
     */
    public final Activity activity;
    public final ISensorHelper sensorHelper;
    
    public final SharedPreferences prefs;
    public final Vibrator vibrator;
    
    public final CardView startCard, pauseCard, progressCard;
    public final Button startButton, stopButton, resumeButton, cancelButton, hoursButton, minutesButton;
    public final TextView labelView, countView, meanView, maxView, minView, medianView, noteView;
    public final TextView hoursView, minutesView, secondsView, hintView;
    public final TextView unitView, unitView2, unitView3;
    public final SwitchCompat autoSwitch, repeatSwitch, soundSwitch;
    public final EditText titleField;
    public final NumberPicker hoursPicker, minutesPicker, secondsPicker;
    public final TextView startLabel, endLabel;
    public final TextView pickerLabel;
    public final ProgressBar progressBar;
    public final Chip chip1, chip2, chip5, chip10, chip30, chip60;
    
    /**
     * Set to 1 by setTimerMode(true) and to 0 otherwise; startRecording reads it to decide whether
     * to run the countdown and show the countdown digits.
     */
    public int timerMode = 0;
    /**
     * Assigned only when startRecording runs in timer mode; it is still null when recording starts
     * with timer mode off.
     */
    public CountDownTimer timer;
    public final Activity context;
    /**
     * Created in the countdown's onFinish, then stopped, released and set back to null by
     * stopAlarm; null whenever no alarm sound is held.
     */
    public MediaPlayer player;
    /**
     * Milliseconds left on the countdown: set to the full duration at start, to the timer's figure
     * on each tick and to 0 on finish.
     */
    public long remainingMillis = 0;
    public String pendingText = "";
    
    /**
     * Cards, buttons, switches and the title field are used without null checks, so rootView must
     * contain those ids; chips, pickers and countdown digit views are null-checked where they are
     * used.
     */
    public RecordingComponent(Activity activity, View rootView, ISensorHelper sensorHelper)
    {
        this.activity = activity;
        this.context = activity;
        this.sensorHelper = sensorHelper;
        
        prefs = activity.getSharedPreferences(activity.getString(R.string.PreferencesKey), Context.MODE_PRIVATE);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        
        startCard = rootView.findViewById(R.id.solar_ts_card);
        pauseCard = rootView.findViewById(R.id.solar_td_card);
        progressCard = rootView.findViewById(R.id.cprogrs);
        
        startButton = rootView.findViewById(R.id.solar_timer_start);
        stopButton = rootView.findViewById(R.id.solar_ti_stop);
        resumeButton = rootView.findViewById(R.id.solar_ti_start);
        cancelButton = rootView.findViewById(R.id.solar_cd_btn);
        hoursButton = rootView.findViewById(R.id.edtH);
        minutesButton = rootView.findViewById(R.id.edtM);
        
        labelView = rootView.findViewById(R.id.label);
        countView = rootView.findViewById(R.id.count);
        meanView = rootView.findViewById(R.id.avrgVal);
        maxView = rootView.findViewById(R.id.maxVal);
        minView = rootView.findViewById(R.id.minVal);
        medianView = rootView.findViewById(R.id.mdnVal);
        noteView = rootView.findViewById(R.id.solar_timer_note);
        
        hoursView = rootView.findViewById(R.id.H);
        minutesView = rootView.findViewById(R.id.M);
        secondsView = rootView.findViewById(R.id.S);
        hintView = rootView.findViewById(R.id.tilx_txt);
        unitView = rootView.findViewById(R.id.colH);
        unitView2 = rootView.findViewById(R.id.colM);
        unitView3 = rootView.findViewById(R.id.colS);
        
        autoSwitch = rootView.findViewById(R.id.solar_toggleswitch);
        repeatSwitch = rootView.findViewById(R.id.sorlar_s_toggleswitch);
        soundSwitch = rootView.findViewById(R.id.solar_td_toggleswitch);
        
        titleField = rootView.findViewById(R.id.ctitle);
        
        hoursPicker = rootView.findViewById(R.id.numpickH);
        minutesPicker = rootView.findViewById(R.id.numpickM);
        secondsPicker = rootView.findViewById(R.id.numpickS);
        startLabel = rootView.findViewById(R.id.ts);
        endLabel = rootView.findViewById(R.id.tl);
        pickerLabel = rootView.findViewById(R.id.tdtxt);
        
        progressBar = rootView.findViewById(R.id.prgrsBar);
        
        chip1 = rootView.findViewById(R.id.chip1);
        chip2 = rootView.findViewById(R.id.chip2);
        chip5 = rootView.findViewById(R.id.chip5);
        chip10 = rootView.findViewById(R.id.chip10);
        chip30 = rootView.findViewById(R.id.chip30);
        chip60 = rootView.findViewById(R.id.chip60);
        
        // Each listener carries an action code (0 start, 2 stop, 3 resume, 4 cancel), and
        // RecordingClickListener branches on that code.
        startButton.setOnClickListener(new RecordingClickListener(this, 0));
        stopButton.setOnClickListener(new RecordingClickListener(this, 2));
        resumeButton.setOnClickListener(new RecordingClickListener(this, 3));
        cancelButton.setOnClickListener(new RecordingClickListener(this, 4));
        
        autoSwitch.setOnCheckedChangeListener(new RecordingToggleListener(this, 0));
        soundSwitch.setOnCheckedChangeListener(new RecordingToggleListener(this, 1));
        repeatSwitch.setOnCheckedChangeListener(new RecordingToggleListener(this, 2));
        
        // All six chips share one listener with code 1. A chip missing from the layout comes back
        // null and is skipped.
        RecordingClickListener chipListener = new RecordingClickListener(this, 1);
        View[] chips = {chip1, chip2, chip5, chip10, chip30, chip60};
        for (View chip : chips)
        {
            if (chip != null) chip.setOnClickListener(chipListener);
        }
        
        hoursButton.setOnClickListener(new RecordingClickListener(this, 5));
        minutesButton.setOnClickListener(new RecordingClickListener(this, 6));
        
        // Idle layout: only the start card shows; the progress card, pause card, title field,
        // label and note stay hidden until a recording is started.
        startCard.setVisibility(View.VISIBLE);
        progressCard.setVisibility(View.GONE);
        pauseCard.setVisibility(View.GONE);
        titleField.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        noteView.setVisibility(View.GONE);
        
        // This turns timer mode off and hides the pickers, then stores 0 under "switchst1", so
        // each new component starts from that stored switch state.
        setTimerMode(false);
        prefs.edit().putInt("switchst1", 0).apply();
    }
    
    /**
     * Maps the chip's id to a sampling interval and passes it to the sensor helper. For example,
     * chip10 gives 10000 ms; chip1 or any unmatched id keeps the default of 1000.
     */
    public final void setIntervalFromChip(Chip chip)
    {
        int intervalMs = 1000;
        if (chip.getId() == R.id.chip2) intervalMs = 2000;
        else if (chip.getId() == R.id.chip5) intervalMs = 5000;
        else if (chip.getId() == R.id.chip10) intervalMs = 10000;
        else if (chip.getId() == R.id.chip30) intervalMs = 30000;
        else if (chip.getId() == R.id.chip60) intervalMs = 60000;
        sensorHelper.setMode(intervalMs);
    }
    
    /**
     * Reads the "purchase" flag from the "DonatePref" preferences file; if the flag was never
     * written, the result is false.
     */
    public final boolean isPurchased()
    {
        SharedPreferences donatePrefs = activity.getSharedPreferences("DonatePref", Context.MODE_PRIVATE);
        return donatePrefs.getBoolean("purchase", false);
    }
    
    /**
     * Stops playback only if it is running, but always releases the player; clearing the field
     * keeps a second call from touching a released player.
     */
    public final void stopAlarm()
    {
        if (player != null)
        {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
        if (vibrator != null) vibrator.cancel();
    }
    
    /**
     * Stops any recording the helper is running before switching to the progress view. In timer
     * mode, recording starts again only when the countdown finishes.
     */
    public final void startRecording()
    {
        sensorHelper.stopRecording();
        
        setButtonsVisible(false);
        
        startCard.setVisibility(View.GONE);
        pauseCard.setVisibility(View.GONE);
        progressCard.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        
        if (timerMode == 1)
        {
            // Converts the picker values to milliseconds with long arithmetic; for example, 1 h, 2
            // min and 3 s give 3600000 + 120000 + 3000 = 3723000 ms.
            long durationMs = (long) hoursPicker.getValue() * 3600000L + (long) minutesPicker.getValue() * 60000L + secondsPicker.getValue() * 1000L;
            remainingMillis = durationMs;
            
            // Ticks once per second; each tick refreshes remainingMillis and the displayed
            // countdown digits.
            timer = new CountDownTimer(durationMs, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    remainingMillis = millisUntilFinished;
                    updateCountdownText();
                }
                
                @Override
                public void onFinish()
                {
                    remainingMillis = 0;
                    updateCountdownText();
                    sensorHelper.startRecording();
                    
                    setButtonsVisible(true);
                    progressBar.setVisibility(View.GONE);
                    
                    // Plays the default ringtone; MediaPlayer.create returns null if the sound
                    // cannot be prepared, hence the guard before start.
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                    player = MediaPlayer.create(context, soundUri);
                    if (player != null) player.start();
                    
                    // Per Vibrator's pattern format: no delay, vibrate 1 s, pause 1 s, vibrate 1
                    // s; the -1 repeat index plays the pattern once.
                    long[] pattern = {0, 1000, 1000, 1000};
                    vibrator.vibrate(pattern, -1);
                }
            }.start();
        }
        
        // The countdown digits, their unit labels and the hint show only in timer mode.
        int visibility = (timerMode == 1) ? View.VISIBLE : View.GONE;
        
        if (hoursView != null) hoursView.setVisibility(visibility);
        if (minutesView != null) minutesView.setVisibility(visibility);
        if (secondsView != null) secondsView.setVisibility(visibility);
        if (unitView != null) unitView.setVisibility(visibility);
        if (unitView2 != null) unitView2.setVisibility(visibility);
        if (unitView3 != null) unitView3.setVisibility(visibility);
        if (hintView != null) hintView.setVisibility(visibility);
    }
    
    /**
     * Hours, minutes and cancel buttons follow the flag, while the resume button takes the
     * opposite state.
     */
    public final void setButtonsVisible(boolean visible)
    {
        hoursButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        minutesButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        resumeButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
    
    public final void openDonate()
    {
        Intent donateIntent = new Intent(context, Donate.class);
        context.startActivity(donateIntent);
    }
    
    /**
     * Records the mode for startRecording and shows or hides the three pickers and their labels;
     * views missing from the layout are skipped.
     */
    public final void setTimerMode(boolean enabled)
    {
        timerMode = enabled ? 1 : 0;
        int visibility = enabled ? View.VISIBLE : View.GONE;
        
        if (hoursPicker != null) hoursPicker.setVisibility(visibility);
        if (minutesPicker != null) minutesPicker.setVisibility(visibility);
        if (secondsPicker != null) secondsPicker.setVisibility(visibility);
        if (startLabel != null) startLabel.setVisibility(visibility);
        if (endLabel != null) endLabel.setVisibility(visibility);
        if (pickerLabel != null) pickerLabel.setVisibility(visibility);
    }
    
    /**
     * Splits remainingMillis into hours, minutes and seconds; 3723000 ms gives 1, 2 and 3. Hours
     * are not wrapped at 24. Only hoursView is null-checked, so the minute and second views must
     * exist when it does.
     */
    public final void updateCountdownText()
    {
        if (hoursView == null) return;
        long totalHours = remainingMillis / 3600000;
        long minutesRemaining = (remainingMillis % 3600000) / 60000;
        long secondsRemaining = (remainingMillis % 60000) / 1000;
        hoursView.setText(String.valueOf(totalHours));
        minutesView.setText(String.valueOf(minutesRemaining));
        secondsView.setText(String.valueOf(secondsRemaining));
    }
    
    /**
     * Shows getMinValue in meanView and getPeakValue in maxView. minView shows the getMaxValue
     * result divided by the getElapsedTime count. When useLux is true, every shown figure is
     * divided by 10.764.
     */
    public final void updateReadings(boolean useLux)
    {
        long count = sensorHelper.getElapsedTime();
        float total = sensorHelper.getMinValue();
        float max = sensorHelper.getPeakValue();
        float sum = sensorHelper.getMaxValue();
        ArrayList<Float> readings = sensorHelper.getReadings();
        
        countView.setText(String.valueOf(count));
        
        // For example, 107.64 becomes 10.00 after the division and two-decimal formatting.
        float displayTotal = useLux ? (total / 10.764f) : total;
        float displayMax = useLux ? (max / 10.764f) : max;
        float displayAvg = 0;
        
        // A count of 0 skips the division and leaves the average at 0.
        if (count > 0)
        {
            float avg = sum / count;
            displayAvg = useLux ? (avg / 10.764f) : avg;
        }
        
        meanView.setText(String.format(Locale.US, "%.2f", displayTotal));
        maxView.setText(String.format(Locale.US, "%.2f", displayMax));
        minView.setText(String.format(Locale.US, "%.2f", displayAvg));
        
        if (readings != null && readings.size() > 0)
        {
            // Sorts the helper's own list in place while holding the list's lock, so the helper
            // sees the sorted order afterwards.
            synchronized (readings) {
                Collections.sort(readings);
                String median;
                if (readings.size() == 1)
                {
                    median = String.valueOf(useLux ? readings.get(0) / 10.764f : readings.get(0));
                }
                else if (readings.size() % 2 == 1)
                {
                    // Odd sizes take the middle element; size 5 uses index 2. This path uses
                    // String.valueOf, not two-decimal formatting.
                    median = String.valueOf(useLux ? readings.get(readings.size() / 2) / 10.764f : readings.get(readings.size() / 2));
                }
                else
                {
                    // Even sizes average the two middle elements; size 4 averages indices 1 and 2,
                    // and the result is formatted to two decimals.
                    float value1 = readings.get(readings.size() / 2 - 1);
                    float value2 = readings.get(readings.size() / 2);
                    median = String.format(Locale.US, "%.2f", useLux ? ((value1 + value2) / 2.0) / 10.764 : (value1 + value2) / 2.0);
                }
                medianView.setText(median);
            }
        }
    }
}
