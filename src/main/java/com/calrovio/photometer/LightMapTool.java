/*
 * Builds the light-map screen: it inflates the layout, checks that every expected view exists, and
 * wraps the kept views in an ActivityLightmapBinding. Code in this class reaches views through
 * that binding. onCreate reads the saved unit preference, hides the result cards, the heat map,
 * the map button and both export buttons, and asks for storage write permission. It then creates a
 * LightMapSolar from the system sensor manager and gives each of the ten buttons a
 * LightMapClickListener that holds this activity and its own code from 0 to 9. The LightMapSolar
 * listener is registered on its sensor in onResume and unregistered in onPause, so it is attached
 * only while the activity is resumed.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ca.hss.heatmaplib.HeatMap;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityLightmapBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class LightMapTool extends AppCompatActivity {
    public String unitText = "";
    public ActivityLightmapBinding binding;
    public int sampleCount = 0;
    /**
     * Default for the "metric" preference when the key has never been stored; 0 leaves the
     * layout's own unit label in place.
     */
    public static final int INITIAL_MODE = 0;
    public int selectedUnit = 0;
    /**
     * Opened in onCreate from the application context, in private mode, under the file name held
     * in R.string.preff_type.
     */
    public SharedPreferences preferences;
    /**
     * Created in onCreate; onPause and onResume read its sensorManager and sensor fields, so they
     * depend on onCreate having run first.
     */
    public LightMapSolar lightMapSolar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated with no parent and not attached, so it is the layout root itself;
        // it is cast to ConstraintLayout below, so the layout's root element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_lightmap, null, false);
        // Every view of the layout is required; the first missing one fails with its resource name
        requireView(view, R.id.card_00fe);
        requireView(view, R.id.card_0101);
        requireView(view, R.id.card_010a);
        requireView(view, R.id.card_010c);
        // Each cast assumes the id names a view of that type; a mismatch throws ClassCastException
        // rather than the NullPointerException from requireView.
        Button lightmapButton1 = (Button) requireView(view, R.id.cornerbtn1);
        Button lightmapButton2 = (Button) requireView(view, R.id.cornerbtn2);
        Button lightmapButton3 = (Button) requireView(view, R.id.cornerbtn3);
        Button lightmapButton4 = (Button) requireView(view, R.id.cornerbtn4);
        Button lightmapButton5 = (Button) requireView(view, R.id.cornerbtn5);
        TextView resultText1 = (TextView) requireView(view, R.id.cornertext);
        CardView resultCard1 = (CardView) requireView(view, R.id.cornerv1);
        TextView resultText2 = (TextView) requireView(view, R.id.cornerv1lux);
        CardView resultCard2 = (CardView) requireView(view, R.id.cornerv2);
        TextView resultText3 = (TextView) requireView(view, R.id.cornerv2lux);
        CardView resultCard3 = (CardView) requireView(view, R.id.cornerv3);
        TextView resultText4 = (TextView) requireView(view, R.id.cornerv3lux);
        CardView resultCard4 = (CardView) requireView(view, R.id.cornerv4);
        TextView resultText5 = (TextView) requireView(view, R.id.cornerv4lux);
        CardView resultCard5 = (CardView) requireView(view, R.id.cornerv5);
        TextView statusText = (TextView) requireView(view, R.id.cornerv5lux);
        TextView valueText = (TextView) requireView(view, R.id.currentLux);
        TextView unitLabel = (TextView) requireView(view, R.id.currentLuxText);
        Button actionButton1 = (Button) requireView(view, R.id.exportImageButton);
        Button actionButton2 = (Button) requireView(view, R.id.exportPdfButton);
        HeatMap heatMap = (HeatMap) requireView(view, R.id.heatmap);
        CardView heatMapCard = (CardView) requireView(view, R.id.heatmapcard);
        // The divider and the six text views below are only checked for presence; none of them is
        // passed to the binding.
        requireView(view, R.id.lightmap_divider);
        Button controlButton1 = (Button) requireView(view, R.id.mapbutton);
        Button controlButton2 = (Button) requireView(view, R.id.measurementbutton);
        Button controlButton3 = (Button) requireView(view, R.id.resetbutton);
        requireView(view, R.id.text_045b);
        requireView(view, R.id.text_045d);
        requireView(view, R.id.text_045e);
        requireView(view, R.id.text_045f);
        requireView(view, R.id.text_0460);
        requireView(view, R.id.text_0461);

        ConstraintLayout root = (ConstraintLayout) view;
        // Arguments are positional and many share a type, so they must follow the binding
        // constructor's order exactly; swapping two buttons or two text views would still compile
        // but bind the wrong view.
        binding = new ActivityLightmapBinding(root, lightmapButton1, lightmapButton2, lightmapButton3,
                lightmapButton4, lightmapButton5, resultText1, resultCard1, resultText2, resultCard2,
                resultText3, resultCard3, resultText4, resultCard4, resultText5, resultCard5,
                statusText, valueText, unitLabel, actionButton1, actionButton2, heatMap, heatMapCard,
                controlButton1, controlButton2, controlButton3);
        // The binding is built before the root is shown, so its fields already point at the views
        // that go on screen.
        setContentView(root);

        preferences = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.preff_type), MODE_PRIVATE);
        // Only a stored value of 1 switches the label to the imperial string; 0, the default for a
        // missing key, and any other value keep the layout's label.
        if (preferences.getInt("metric", INITIAL_MODE) == 1) {
            binding.unitLabel.setText(getResources().getString(R.string.imperial));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // The returned analytics instance is not stored; the call only obtains it.
        FirebaseAnalytics.getInstance(this);

        // Starting state: the five result cards, the heat map and its card, the map button and
        // both export buttons are hidden, while the corner, measurement and reset buttons keep the
        // visibility the layout gives them.
        binding.resultCard1.setVisibility(View.GONE);
        binding.resultCard2.setVisibility(View.GONE);
        binding.resultCard3.setVisibility(View.GONE);
        binding.resultCard4.setVisibility(View.GONE);
        binding.resultCard5.setVisibility(View.GONE);
        binding.heatMap.setVisibility(View.GONE);
        binding.controlButton1.setVisibility(View.GONE);
        binding.heatMapCard.setVisibility(View.GONE);
        binding.actionButton2.setVisibility(View.GONE);
        binding.actionButton1.setVisibility(View.GONE);

        // Uses request code 0. The request is asynchronous, so onCreate goes on to set up sensors
        // and listeners without waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // LightMapSolar receives both the sensor manager and this activity; the lifecycle methods
        // below use the sensorManager and sensor it keeps.
        lightMapSolar = new LightMapSolar(sensorManager, this);

        getSupportActionBar().setTitle(R.string.add_lightmap);

        // Codes: measurement 4, map 3, corner buttons 1 to 5 get 5, 8, 6, 2, 1, reset 7, PDF
        // export 9, image export 0; no two buttons share a code.
        binding.controlButton2.setOnClickListener(new LightMapClickListener(this, 4));
        binding.controlButton1.setOnClickListener(new LightMapClickListener(this, 3));
        binding.lightmapButton1.setOnClickListener(new LightMapClickListener(this, 5));
        binding.lightmapButton2.setOnClickListener(new LightMapClickListener(this, 8));
        binding.lightmapButton3.setOnClickListener(new LightMapClickListener(this, 6));
        binding.lightmapButton4.setOnClickListener(new LightMapClickListener(this, 2));
        binding.lightmapButton5.setOnClickListener(new LightMapClickListener(this, 1));
        binding.controlButton3.setOnClickListener(new LightMapClickListener(this, 7));
        binding.actionButton2.setOnClickListener(new LightMapClickListener(this, 9));
        binding.actionButton1.setOnClickListener(new LightMapClickListener(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so no sensor events are delivered while the
        // activity is paused.
        lightMapSolar.sensorManager.unregisterListener(lightMapSolar);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume with the fastest delivery rate the sensor manager offers; the
        // matching unregister in onPause keeps the listener attached only while the screen is
        // resumed.
        lightMapSolar.sensorManager.registerListener(lightMapSolar, lightMapSolar.sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    // Finds a child view the layout must contain
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, so the exception message
            // names the exact missing view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
