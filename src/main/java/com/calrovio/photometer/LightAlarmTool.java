/*
 * Watches the light sensor and plays a looping alarm ringtone while armed once a reading crosses
 * the threshold. onCreate prepares the player and wires the arm and disarm buttons and the
 * direction switch, whose listeners change armed and alertAbove. onSensorChanged displays each
 * reading and starts the player only when it is not already playing. The sensor listener is
 * registered in onResume and removed in onPause, and the player is released in onDestroy.
 */
package com.calrovio.photometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;

import com.calrovio.photometer.databinding.ActivityLightAlarmToolBinding;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Light alarm: once armed (LightAlarmClickListener), the alarm sounds when the reading goes
 * below the threshold, or above it when the switch (CheckedChangeListener) is on. Disarming
 * stops it.
 */
public class LightAlarmTool extends AppCompatActivity implements SensorEventListener {
    public ActivityLightAlarmToolBinding binding;
    /**
     * Value in lux compared with each raw reading; it starts at 300.
     */
    public int threshold = 300;
    public boolean armed = false;
    /**
     * false sounds the alarm when the light falls below the threshold, true when it rises above
     * it.
     */
    public boolean alertAbove = false;
    public MediaPlayer alarmPlayer;
    public SensorManager sensorManager;
    public Sensor lightSensor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLightAlarmToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            getSupportActionBar().setTitle(R.string.light_alarm_title);
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // With no sensor, onResume registers no listener, so the text keeps this message.
        if (lightSensor == null) {
            binding.luxText.setText(R.string.no_light_sensor);
        }

        // Null when the alarm sound cannot be prepared; then the alarm stays silent.
        alarmPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (alarmPlayer != null) {
            // Looping keeps the alarm ringing after the light has moved back past the threshold,
            // because onSensorChanged only ever starts the player.
            alarmPlayer.setLooping(true);
        }

        binding.statusText.setText(R.string.statusDisarmed);
        binding.armButton.setOnClickListener(new LightAlarmClickListener(this, 0));
        binding.disarmButton.setOnClickListener(new LightAlarmClickListener(this, 1));
        binding.aboveSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Readings, and with them any new alarm start, pause while the screen is hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alarmPlayer != null) {
            alarmPlayer.release();
            // Setting the field to null makes the null check in onSensorChanged skip the released
            // player.
            alarmPlayer = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        binding.luxText.setText(String.format(Locale.US, "%.0f lx", lux));
        // A reading equal to the threshold never triggers: with 300, a reading of 300 lx is
        // neither below nor above, while 299 lx triggers the below alarm.
        boolean crossed = alertAbove ? lux > threshold : lux < threshold;
        // The isPlaying check keeps the looping player from being restarted on every reading while
        // the condition holds.
        if (armed && crossed && alarmPlayer != null && !alarmPlayer.isPlaying()) {
            alarmPlayer.start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
