/*
 * Builds the light-meter screen. It inflates the layout, checks that each required view is present
 * and wraps those views in a binding. It then connects a light-source spinner, a gauge set to a 0
 * to 16 range, the ISO arrow buttons, a metering switch and several action buttons to one shared
 * PhotographySolar object. The ISO state lives in solar (isoIndex, isoValues, meteringMode), and
 * the spinner and click listeners read and change it. The light sensor listener is registered in
 * onResume and removed in onPause. solar.restoreSettings() runs at the end of onCreate and again
 * on every resume.
 */
package com.calrovio.photometer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityPhotographyBinding;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

public class PhotographyTool extends AppCompatActivity {
    /**
     * Created in onCreate from the sensor service and this activity. The spinner listener and the
     * arrow-visibility checks read and write its ISO fields.
     */
    public PhotographySolar solar;
    /**
     * Entries for the light-source spinner. Their order decides which spinner position
     * onItemSelected maps to which ISO index.
     */
    public ArrayList<PhotographyItem> items;
    public SharedPreferences preferences;
    public static final int defaultIndex=0;
    /**
     * Assigned only after every required view has been found, so code after that point can use its
     * fields without null checks.
     */
    public ActivityPhotographyBinding binding;
    public FirebaseAnalytics analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, so it becomes the whole content view through
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_photography, null, false);

        // bind the layout views, stopping at the first missing one
        int id;
        ActivityPhotographyBinding bound = null;
        // Labeled block: each step stores its ID in id before the lookup, so a break leaves id
        // holding the first missing view and skips building the binding.
        bind:
        {
            id = R.id.automaticButton;
            Button solarActionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (solarActionButton == null) break bind;
            id = R.id.automaticallyEV;
            CardView optionalCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (optionalCard == null) break bind;
            id = R.id.cardGauge;
            // Views like this one are only checked for presence; they are not passed to the
            // binding.
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.card_00fb;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.luxValue;
            TextView infoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (infoText == null) break bind;
            id = R.id.fCard;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.fminus;
            Button incidentUpButton = (Button) ViewBindings.findChildViewById(view, id);
            if (incidentUpButton == null) break bind;
            id = R.id.fplus;
            Button incidentDownButton = (Button) ViewBindings.findChildViewById(view, id);
            if (incidentDownButton == null) break bind;
            id = R.id.freezebutton;
            Button centerButton = (Button) ViewBindings.findChildViewById(view, id);
            if (centerButton == null) break bind;
            id = R.id.fvalue;
            TextView centerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (centerText == null) break bind;
            id = R.id.grayCardbutton;
            Button detailsButton = (Button) ViewBindings.findChildViewById(view, id);
            if (detailsButton == null) break bind;
            id = R.id.halfGauge;
            HalfGauge gauge = (HalfGauge) ViewBindings.findChildViewById(view, id);
            if (gauge == null) break bind;
            id = R.id.image_01fc;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_01fd;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_01fe;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_01ff;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_0200;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_0201;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_0203;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_0215;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.image_0216;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.isominus;
            Button isoDownButton = (Button) ViewBindings.findChildViewById(view, id);
            if (isoDownButton == null) break bind;
            id = R.id.isominus5;
            Button isoFastDownButton = (Button) ViewBindings.findChildViewById(view, id);
            if (isoFastDownButton == null) break bind;
            id = R.id.isoplus;
            Button isoUpButton = (Button) ViewBindings.findChildViewById(view, id);
            if (isoUpButton == null) break bind;
            id = R.id.isoplus5;
            Button isoFastUpButton = (Button) ViewBindings.findChildViewById(view, id);
            if (isoFastUpButton == null) break bind;
            id = R.id.isovalue;
            TextView isoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (isoText == null) break bind;
            id = R.id.manualButton;
            Button solarToggleButton = (Button) ViewBindings.findChildViewById(view, id);
            if (solarToggleButton == null) break bind;
            id = R.id.manualEV;
            CardView bottomCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (bottomCard == null) break bind;
            id = R.id.metricvalue;
            TextView bottomText = (TextView) ViewBindings.findChildViewById(view, id);
            if (bottomText == null) break bind;
            id = R.id.numberPickerEV;
            NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(view, id);
            if (picker == null) break bind;
            id = R.id.sCard;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.shareResultsButton;
            Button shareButton = (Button) ViewBindings.findChildViewById(view, id);
            if (shareButton == null) break bind;
            id = R.id.space_0375;
            if ((Space) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.spinnerIso;
            Spinner lightSourceSpinner = (Spinner) ViewBindings.findChildViewById(view, id);
            if (lightSourceSpinner == null) break bind;
            id = R.id.ssminus;
            Button spotUpButton = (Button) ViewBindings.findChildViewById(view, id);
            if (spotUpButton == null) break bind;
            id = R.id.ssplus;
            Button spotDownButton = (Button) ViewBindings.findChildViewById(view, id);
            if (spotDownButton == null) break bind;
            id = R.id.ssvalue;
            TextView switchLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (switchLabel == null) break bind;
            id = R.id.switch_auto;
            Switch meteringSwitch = (Switch) ViewBindings.findChildViewById(view, id);
            if (meteringSwitch == null) break bind;
            id = R.id.text_03fc;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_041b;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_0427;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_0428;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_0429;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_042b;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.text_042d;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.toolTitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            // Reached only when every lookup succeeded. The root must be a ConstraintLayout for
            // this cast, and the argument order must match the binding constructor's parameters.
            bound = new ActivityPhotographyBinding((ConstraintLayout) view,
                    solarActionButton, optionalCard, infoText, incidentUpButton, incidentDownButton,
                    centerButton, centerText, detailsButton, gauge, isoDownButton,
                    isoFastDownButton, isoUpButton, isoFastUpButton, isoText,
                    solarToggleButton, bottomCard, bottomText, picker, shareButton,
                    lightSourceSpinner, spotUpButton, spotDownButton, switchLabel, meteringSwitch);
        }
        // id still holds the ID that failed, so the exception message names the missing view's
        // resource.
        if (bound == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = bound;
        setContentView(view);


        if (getSupportActionBar()!= null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();

        }
        analytics = FirebaseAnalytics.getInstance(this);
        // Opened in private mode under the name from the preferences string resource.
        preferences = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.preferences), MODE_PRIVATE);
        // solar gets this activity as well, and the spinner listener later reaches the ISO text
        // view through solar.tool.
        solar=new PhotographySolar((SensorManager) getSystemService(SENSOR_SERVICE),this);

        items=new ArrayList<>();
        items.add(new PhotographyItem(getResources().getString(R.string.cloudy),R.drawable.ic_baseline_cloud_28));
        items.add(new PhotographyItem(getResources().getString(R.string.daylight),R.drawable.ic_baseline_wb_sunny_28));
        items.add(new PhotographyItem(getResources().getString(R.string.photoflood),R.drawable.ic_photoflood));
        items.add(new PhotographyItem(getResources().getString(R.string.flash),R.drawable.ic_baseline_flash_on_28));

        PhotograpyAdapter photographyAdapter = new PhotograpyAdapter(this, items);

        binding.lightSourceSpinner.setAdapter(photographyAdapter);
        binding.lightSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 follow the order the items were added (cloudy, daylight,
                // photoflood, flash) and select fixed ISO indices 6, 12, 15 and 18. Any other
                // position leaves isoIndex unchanged.
                switch (position){
                    case 0:
                        solar.isoIndex=6;

                        break;
                    case 1:
                        solar.isoIndex=12;
                        break;
                    case 2:
                        solar.isoIndex=15;

                        break;
                    case 3:
                        solar.isoIndex=18;
                        break;
                }
                // Runs after every selection, even one that matched no case. For example, choosing
                // flash sets index 18, so isoValues needs at least 19 entries or get() throws.
                solar.tool.binding.isoText.setText(String.valueOf(solar.isoValues.get(solar.isoIndex)));
                solar.computeEv();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        getSupportActionBar().setTitle(R.string.title_solar);
        // GONE removes the card from the layout so it takes no space, unlike INVISIBLE.
        binding.optionalCard.setVisibility(View.GONE);


        binding.gauge.a(new w4.b_2());
        w4.b_2 section1 = new w4.b_2();

        // The four objects get consecutive number pairs 0–4, 4–8, 8–12 and 12–16, which meet end
        // to end and cover the 0 to 16 range given to the gauge below.
        section1.c =  Color.parseColor("#dd2c00");
        section1.a = 0d;
        section1.b = 4d;

        w4.b_2 section2 = new w4.b_2();
        section2.c = Color.parseColor("#ffa500");
        section2.a = 4d;
        section2.b = 8d;


        w4.b_2 section3 = new w4.b_2();
        section3.c = Color.parseColor("#ffd600");
        section3.a = 8d;
        section3.b = 12d;

        w4.b_2 section4 = new w4.b_2();
        section4.c = Color.parseColor("#00c853");
        section4.a = 12d;
        section4.b = 16d;

        binding.gauge.a(section1);
        binding.gauge.a(section2);
        binding.gauge.a(section3);
        binding.gauge.a(section4);

        // The needle starts at 0 and both shadows are turned off.
        binding.gauge.setMinValue(0d);
        binding.gauge.setMaxValue(16d);
        binding.gauge.setValue(0d);
        binding.gauge.setEnableBackGroundShadow(false);
        binding.gauge.setEnableNeedleShadow(false);
        // Sets the starting state from the switch. When checked, meteringMode is 1 and only the
        // spot buttons are shown; otherwise it is 0 and only the incident buttons are shown.
        // INVISIBLE keeps the hidden pair's space so the layout does not shift.
        if (binding.meteringSwitch.isChecked()) {
            solar.meteringMode = 1;
            binding.incidentUpButton.setVisibility(View.INVISIBLE);
            binding.incidentDownButton.setVisibility(View.INVISIBLE);
            binding.spotUpButton.setVisibility(View.VISIBLE);
            binding.spotDownButton.setVisibility(View.VISIBLE);
        } else {
            solar.meteringMode = 0;
            binding.incidentUpButton.setVisibility(View.VISIBLE);
            binding.incidentDownButton.setVisibility(View.VISIBLE);
            binding.spotUpButton.setVisibility(View.INVISIBLE);
            binding.spotDownButton.setVisibility(View.INVISIBLE);
        }
        // Later toggles of the switch go to a ShareClickListener with code 2, not back through
        // this block.
        binding.meteringSwitch.setOnClickListener(new ShareClickListener(this, 2));
        // handle arrows visibility
        if (solar.isoIndex > 0) {
            binding.isoDownButton.setVisibility(View.VISIBLE);
        } else {
            binding.isoDownButton.setVisibility(View.INVISIBLE);
        }
        if (solar.isoIndex > 5) {
            binding.isoFastDownButton.setVisibility(View.VISIBLE);
        } else {
            binding.isoFastDownButton.setVisibility(View.INVISIBLE);
        }
        // The up arrow hides at the last index. The fast-up arrow hides once the index is within
        // six of the end; for example, with 25 values it hides from index 19.
        if (solar.isoIndex >= solar.isoValues.size() - 1) {
            binding.isoUpButton.setVisibility(View.INVISIBLE);
        } else {
            binding.isoUpButton.setVisibility(View.VISIBLE);
        }
        if (solar.isoIndex >= solar.isoValues.size() - 6) {
            binding.isoFastUpButton.setVisibility(View.INVISIBLE);
        } else {
            binding.isoFastUpButton.setVisibility(View.VISIBLE);
        }
        // Each ShareClickListener gets this activity and an integer code that picks the action.
        // The codes 0 to 10 are each used exactly once across these buttons and the switch.
        binding.isoUpButton.setOnClickListener(new ShareClickListener(this, 5));

        binding.isoDownButton.setOnClickListener(new ShareClickListener(this, 6));

        binding.isoFastUpButton.setOnClickListener(new ShareClickListener(this, 7));

        binding.isoFastDownButton.setOnClickListener(new ShareClickListener(this, 8));

        binding.incidentDownButton.setOnClickListener(new ShareClickListener(this, 10));

        binding.incidentUpButton.setOnClickListener(new ShareClickListener(this, 1));

        binding.spotDownButton.setOnClickListener(new ShareClickListener(this, 3));

        binding.spotUpButton.setOnClickListener(new ShareClickListener(this, 4));
        // Also called in onResume, which follows onCreate, so on first launch it runs twice.
        solar.restoreSettings();
        // The two solar buttons share SolarClickListener, told apart by codes 1 and 2.
        solar.tool.binding.solarToggleButton.setOnClickListener(new SolarClickListener(solar,1));
        solar.tool.binding.solarActionButton.setOnClickListener(new SolarClickListener(solar,2));
        binding.detailsButton.setOnClickListener(new ShareClickListener(this,9));
        binding.shareButton.setOnClickListener(new ShareClickListener(this,0));

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops sensor callbacks to solar while the screen is not in the foreground; onResume
        // registers it again.
        solar.sensorManager.unregisterListener(solar);


    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume registers at the fastest sampling rate, matching the unregister in onPause,
        // and then reloads the saved settings.
        solar.sensorManager.registerListener(solar,solar.lightSensor,SensorManager.SENSOR_DELAY_FASTEST);
        solar.restoreSettings();
    }

}
