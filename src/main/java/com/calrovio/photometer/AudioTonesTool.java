/*
 * Shows the light sensor reading and, while the button is toggled on, plays a tone whose frequency
 * in Hz equals that reading. onCreate binds the views, reads the unit setting and attaches the
 * click listener. onResume and onPause register and unregister the sensor listener, and
 * onSensorChanged stores the clamped reading in lux, which the tone runnable reads each time it
 * rebuilds its buffer. The click listener and the tone runnable work directly on the handler,
 * playing, samples, pcmBytes and audioTrack fields. onPause cancels pending tone posts and
 * onDestroy releases the last track.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityAudioTonesToolBinding;

import java.util.Objects;

// Plays a tone whose pitch follows the current light sensor reading.
public class AudioTonesTool extends AppCompatActivity implements SensorEventListener {
    /**
     * Runs the delayed tone runnable; removeCallbacksAndMessages(null) on it cancels every pending
     * repeat at once, which both onPause and the stop branch of the click listener rely on.
     */
    public final Handler handler = new Handler();
    /**
     * Set only in onCreate from the unit preference; when true, readings are divided by 10.768 and
     * the first label shows foot-candles.
     */
    public boolean metric = false;
    /**
     * Toggled by the click listener to decide whether a click starts or stops the tone.
     */
    public boolean playing = false;
    public ActivityAudioTonesToolBinding binding;
    /**
     * Capped at 99999 and never 0 after onSensorChanged; the tone runnable uses it as the
     * frequency in Hz, since one period spans 8000 / lux samples at the 8000 Hz sample rate.
     */
    public int lux;
    public SharedPreferences prefs;
    public SensorManager sensorManager;
    /**
     * Null until the first tone is built; each tone run stops and releases the previous track
     * before creating a new one.
     */
    public AudioTrack audioTrack = null;
    /**
     * 24000 samples is three seconds at 8000 samples per second, matching the 3000 ms repeat delay
     * of the tone runnable.
     */
    public final double[] samples = new double[24000];
    /**
     * Its length sets the size of pcmBytes.
     */
    public final short[] pcmShorts = new short[24000];
    /**
     * Two bytes per 16-bit sample, so 48000 bytes, which is also the buffer size handed to each
     * AudioTrack.
     */
    public final byte[] pcmBytes = new byte[pcmShorts.length * 2];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_tones_tool);

        // Bind the layout's views; every one of them must be present
        View root = getLayoutInflater().inflate(R.layout.activity_audio_tones_tool, null, false);
        // The first absent view in this chain sets missingId and stops further lookups; the two
        // cards and three extra text views are only checked for presence, while the two labels and
        // the button are kept for the binding.
        int missingId = 0;
        TextView firstLabel = null;
        TextView secondLabel = null;
        Button actionButton = null;
        if ((CardView) ViewBindings.findChildViewById(root, R.id.card_00fe) == null) {
            missingId = R.id.card_00fe;
        } else if ((CardView) ViewBindings.findChildViewById(root, R.id.card_0101) == null) {
            missingId = R.id.card_0101;
        } else if ((firstLabel = (TextView) ViewBindings.findChildViewById(root, R.id.currentLuxText)) == null) {
            missingId = R.id.currentLuxText;
        } else if ((secondLabel = (TextView) ViewBindings.findChildViewById(root, R.id.currentLuxValue)) == null) {
            missingId = R.id.currentLuxValue;
        } else if ((actionButton = (Button) ViewBindings.findChildViewById(root, R.id.soundButton)) == null) {
            missingId = R.id.soundButton;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.text_042a) == null) {
            missingId = R.id.text_042a;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.text_043e) == null) {
            missingId = R.id.text_043e;
        } else if ((TextView) ViewBindings.findChildViewById(root, R.id.text_043f) == null) {
            missingId = R.id.text_043f;
        }
        // A nonzero id means a lookup failed, and the exception message ends with that view's
        // resource name.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new ActivityAudioTonesToolBinding(layout, firstLabel, secondLabel, actionButton);
        // This inflated root replaces the view set at the start of onCreate, so the views held by
        // the binding are the ones on screen.
        setContentView(layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        FirebaseAnalytics.getInstance(this);
        prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.preferences), Context.MODE_PRIVATE);

        // requireNonNull throws NullPointerException if the activity has no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.play_sound);

        // Unit setting: 1 switches the label and scales the sensor reading
        int units = prefs.getInt("metric", 0);
        // Only a stored 1 switches units; the default 0 or any other value keeps lux and the
        // original label text.
        if (units == 1) {
            metric = true;
            binding.firstLabel.setText(getResources().getString(R.string.fc));
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The listener gets this activity so it can flip playing, relabel the button and post the
        // tone runnable on handler.
        binding.actionButton.setOnClickListener(new AudioTonesTool$1(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume, since onPause unregisters it.
        Sensor mLight = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Readings start arriving in onSensorChanged only after this registration.
        sensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering the sensor and cancelling pending posts here means no new tone is
        // scheduled while the activity is paused.
        sensorManager.unregisterListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Releases the last track with the activity and sets the field to null afterwards.
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The app listens for changes to the light sensor values and updates the UI when the sensor value changes.
        if (!metric) {
            // Raw lux is rounded up, e.g. 120.2 becomes 121.
            lux = (int) Math.ceil(event.values[0]);
        } else {
            // Converts to foot-candles before rounding up, e.g. 538.4 / 10.768 = 50.0 gives 50,
            // and 10.0 / 10.768 = 0.93 gives 1.
            lux = (int) Math.ceil((event.values[0] / 10.768F));
        }
        // The cap keeps the value to five digits; a 0 becomes 1 so the tone runnable never divides
        // 8000.0 by zero.
        if (lux > 99999) lux = 99999;
        if (lux == 0) lux = 1;

        binding.secondLabel.setText(String.valueOf(lux));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // We don't need to do anything here
    }
}
