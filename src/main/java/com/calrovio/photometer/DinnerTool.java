package com.calrovio.photometer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ekn.gruzer.gaugelibrary.Range;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.ColorResources;
import common.DisplayController;
import common.IdResources;
import common.StringResources;
import common.StyleResources;
import com.calrovio.photometer.databinding.ActivityDinnerToolBinding;

import java.util.List;
import java.util.Locale;

/**
 * activity pairing a lux gauge and a rolling chart of stored readings with the geocoded device
 * address; it is also the chart selection listener and the GPS location listener
 */
public class DinnerTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener //the main class for the Dinner Tool
{
    private FirebaseAnalytics analytics;//allows the app to send events to firebase for the console
    private LineChart luxChart;//the chart that displays the readings
    private float yOffset;//set when the chart is set up, not read afterwards
    private DinnerSolar lightSensor;//sensor class associated with the Dinner Tool
    private DisplayController readingPanel;//the panel that deals with the view and how it is updated accordingly
    public ActivityDinnerToolBinding binding;//new binding data for the layout
    // The views DinnerSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;
    /**
     * the loop inside reads this field; that works because the field is assigned before start() is
     * called, so the new thread always sees it set
     */
    private Thread refreshThread;//thread which handles the refresh rate of the panel
    private Thread sensorThread;//thread adding chart entries, interrupted at destroy
    private LocationManager locationManager;//the manager for dealing with location data
    protected SharedPreferences prefs;//the preferences for remembering settings

    /**
     * the order matters here: prefs must exist before setupGauge reads the metric setting and
     * before setupChart starts the thread that reads stored readings, and readingPanel must exist
     * before the refresh thread polls it
     */
    @Override//method for dealing with the creation of the class
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//the setup of the parent class
        binding = ActivityDinnerToolBinding.inflate(getLayoutInflater());//the data for setting up the dinner tool
        setContentView(binding.getRoot());//setting up the layout for the dinner tool
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;
        if (getSupportActionBar() != null) { //setting up the action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(StringResources.dinner_tool_title);//the text resource for the action bar
        }
        analytics = FirebaseAnalytics.getInstance(this);//setting up the firebase analytics
        prefs = getApplicationContext().getSharedPreferences(getString(StringResources.preference_file), MODE_PRIVATE);//the map data for remembering settings
        lightSensor = new DinnerSolar((SensorManager) getSystemService(SENSOR_SERVICE), this);//the light sensor data and setup for the Dinner Tool
        readingPanel = new DisplayController(this, binding.displayPanel.getRoot(), lightSensor);//the logic for the layout to behave
        setupGauge();//the data for how the gauge behaves in the UI
        setupChart();//the data for accumulating readings and displaying a timeline
        setupClickListeners();//data for when elements of the layout are interacted with
        // only fine location is checked here, while requestLocationUpdates checks again and would
        // also go on with coarse location alone
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();//if the permission is granted over the location the app will display it
        }

    }
    /**
     * asks the GPS provider for fixes no more often than every 3000 ms and only after a move of at
     * least 5 metres; each fix arrives in onLocationChanged
     */
    @SuppressLint("MissingPermission")//the permissions are checked inside the method
    private void requestLocationUpdates() {
        try { //gets the system services
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // nothing is registered when neither fine nor coarse location is granted; either one
            // is enough to carry on
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);//constant updates about the co-ordinates of the device
        } catch (Exception e) {//the location request failed
            // a failed registration, such as a missing GPS provider, is only printed and the
            // screen then runs without location data
            e.printStackTrace();
        }
    }

    private void setupClickListeners() {//when button is clicked on the layout
        binding.resetButton.setOnClickListener(view -> {//when the button is clicked
            // invalidate makes the chart redraw at once after the call above
            luxChart.e();
            luxChart.invalidate();
        });
    }

    private void setupGauge() {//sets up the gauge for displaying the readings
        // "metric" is stored as an int and only the value 1 picks this branch; any other value or
        // a missing key uses the default scale. The scale is picked once here, while the panel's
        // units follow the preference through startUpdateThread
        if (prefs.getInt("metric", 0) == 1) {//ranges for the metric setting
            binding.gauge.a(new Range());//the ranges of the gauge
            // the bounds 0, 19, 28 and 46 chain each shade into the next and end at the 46 passed
            // to setMaxValue below, so change them together
            Range shadeRed = new Range();
            shadeRed.d(Color.parseColor("#dd2c00"));
            shadeRed.e(0f);
            shadeRed.f(19f);

            Range shadeYellow = new Range();
            shadeYellow.d(Color.parseColor("#ffd600"));
            shadeYellow.e(19f);
            shadeYellow.f(28f);

            Range shadeGreen = new Range();
            shadeGreen.d(Color.parseColor("#00c853"));
            shadeGreen.e(28f);
            shadeGreen.f(46f);

            binding.gauge.a(shadeRed);//adding the red colored start value
            binding.gauge.a(shadeYellow);//adding the yellow middle ground value
            binding.gauge.a(shadeGreen);//adding the green ending value

            binding.gauge.setMinValue(0);//starting position of the scale
            binding.gauge.setMaxValue(46);//the end position of the scale
            binding.gauge.setValue(0);//the beginning value for the gauge
            binding.unitLabel.setText(StringResources.metric_unit);//the text for the gauge

        } else {//the gauge for the default units

            binding.gauge.a(new Range());//creating the ranges for the gauge

            // the bounds 0, 200, 300 and 500 chain each shade into the next and end at the 500
            // passed to setMaxValue below, so change them together
            Range shadeRed = new Range();
            shadeRed.d(Color.parseColor("#dd2c00"));
            shadeRed.e(0f);
            shadeRed.f(200f);

            Range shadeYellow = new Range();
            shadeYellow.d(Color.parseColor("#ffd600"));
            shadeYellow.e(200f);
            shadeYellow.f(300f);

            Range shadeGreen = new Range();
            shadeGreen.d(Color.parseColor("#00c853"));
            shadeGreen.e(300f);
            shadeGreen.f(500f);

            binding.gauge.a(shadeRed);//adding the red colored start value
            binding.gauge.a(shadeYellow);//adding the yellow middle ground value
            binding.gauge.a(shadeGreen);//adding the green ending value

            binding.gauge.setMinValue(0);//starting value of the scale
            binding.gauge.setMaxValue(500);//the end value of the scale
            binding.gauge.setValue(0);//the updatable value of the scale
            binding.unitLabel.setText(StringResources.default_unit);//the text for the gauge
        }

        binding.gauge.setEnableBackGroundShadow(false);//this is used to remove/display the background shadow
        binding.gauge.setEnableNeedleShadow(false);//this is used to remove/display the needle shadow

    }
    /**
     * polls the unit preference every 500 ms, so a unit change saved elsewhere reaches the panel
     * within about half a second
     */
    private void startUpdateThread() {//the thread for updating the unit setting of the panel
        refreshThread = new Thread(() -> {
            try {
                // an interrupt during sleep throws and leaves through the catch, and one that
                // lands between sleeps sets the flag checked here, so either way the loop ends
                while (!refreshThread.isInterrupted()) {
                    Thread.sleep(500);
                    // the panel is a view and is only touched on the UI thread; a block posted
                    // just before the interrupt can still run after onPause
                    runOnUiThread(() -> {
                        if (readingPanel != null) {
                            readingPanel.setMetricUnits(prefs.getInt("metric", 0) == 1);
                        }
                    });
                }
            } catch (InterruptedException e) {
                //the thread stops when it is interrupted
            }
        });
        refreshThread.start();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {//not implemented as there is no selector or user interaction with the data points

    }

    @Override
    public void onNothingSelected() {//not implemented as there is no selector or user interaction with the data points

    }

    /**
     * at most one address is asked for; if the geocoder cannot reach its service it throws, the
     * catch prints it, and the panel and prefs keep their old values
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {//called when the device moves to new location
        new Thread(() -> {//the lookup runs on its own thread
        try{//geocoder method is used to take coordinates and turn to an address
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);//the address list is updated with the new address
            if (addresses != null && !addresses.isEmpty()) {//if the address list is not null or empty
                Address fullAddres = addresses.get(0);//the first address of the list
                // getAddressLine returns null when the address has no lines, and the text built
                // below then starts with "null"
                String address = fullAddres.getAddressLine(0);//the first line of the address
                // a fix at 51.5, -0.12 gives three lines: the address line, "Latitude: 51.5" and
                // "Longitude: -0.12"
                String addressWithLocationDetails = address + "\n" + "Latitude: " + location.getLatitude() + "\n" + "Longitude: " + location.getLongitude();//the address details
                if (readingPanel != null) {//if it is not null
                    runOnUiThread(() -> {
                    readingPanel.setLocationDetails(addressWithLocationDetails);//ui layout for panel data is updated
                    readingPanel.setAddress(address);
                    });
                }
                // each key goes through its own apply(), so the seven writes are not one atomic
                // update; a field the geocoder leaves null removes its key rather than storing
                // text. Readers must use these key names exactly as written
                prefs.edit().putString("adres1", fullAddres.getThoroughfare()).apply();//private address setting
                prefs.edit().putString("city1", fullAddres.getLocality()).apply();//private location setting
                prefs.edit().putString("state1", fullAddres.getAdminArea()).apply();
                prefs.edit().putString("country1", fullAddres.getCountryName()).apply();
                prefs.edit().putString("postalCode", fullAddres.getPostalCode()).apply();
                // String.valueOf keeps the full double, so 51.50722 is stored as "51.50722" and
                // readers have to parse it back
                prefs.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                prefs.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch(Exception e){//if an exception is raised
            e.printStackTrace();
        }
        }).start();
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        //not implemented as not used
    }
    @Override
    public void onProviderEnabled(@NonNull String provider) {
        //not implemented as not used
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        //not implemented as not used
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (lightSensor != null) lightSensor.unregisterSensorListener();//stops the light sensor
        if (readingPanel != null) readingPanel.stopUpdates();//stops the updates of the panel
        if (refreshThread != null) refreshThread.interrupt();//stops the refresh thread
    }
    @Override
    protected void onResume() {
        super.onResume();//enables the light sensor to pick up data
        if (lightSensor != null) lightSensor.registerSensorListener();
        startUpdateThread();//starting the thread that updates the panel
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sensorThread != null) sensorThread.interrupt();//stops the chart thread
        if (locationManager != null) locationManager.removeUpdates(this);//stops the location updates
    }

    /**
     * must run after setContentView, since findViewById only finds the chart once the layout is
     * set; the sensor thread is started last so addLuxEntry finds the data already in place
     */
    public void setupChart(){//initialises the chart and the data it will display
        TypedValue typedValue = new TypedValue();//filled with the theme's foreground colour
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(android.R.attr.colorForeground, typedValue, true);
        int colorOnSurface = typedValue.data;//value data to be used
        luxChart = findViewById(IdResources.lux_chart);//the chart view of the layout
        luxChart.setOnChartValueSelectedListener(this);//selections on the chart are passed to this class(not implemented)
        luxChart.getDescription().setEnabled(true);
        luxChart.setTouchEnabled(true);//touch elements of the UI are set to true
        luxChart.setDragEnabled(true);//drag options of the UI are set to true
        luxChart.setScaleEnabled(true);//the scale options that are set for the chart
        luxChart.setDrawGridBackground(false);
        luxChart.setPinchZoom(true);//the zoom options of the chart
        LineData data = new LineData();//empty data for the chart
        data.setValueTextColor(colorOnSurface);
        data.setDrawValues(true);
        data.setValueTextColor(colorOnSurface);
        // addLuxEntry does nothing while the chart has no data, so this has to happen before
        // startSensorThread
        luxChart.setData(data);//the values that will be plotted on the chart
        luxChart.getDescription().setText(getResources().getString(StringResources.chart_description));//the description of what data is being displayed
        Legend legend = luxChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(colorOnSurface);
        XAxis xAxis = luxChart.getXAxis();
        xAxis.setTextColor(colorOnSurface);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        YAxis leftAxis = luxChart.getAxisLeft();
        leftAxis.setTextColor(colorOnSurface);
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        yOffset = 10f;
        luxChart.getAxisRight().setEnabled(false);
        startSensorThread();//starts adding the readings to the chart
    }
    private void startSensorThread() {//starting a new thread to link with the chart
        // posts to the UI thread because the chart is a view; the first entry is posted at once
        // and then one every 1000 ms
        sensorThread = new Thread(() -> {//adds an entry to the chart every second
            while (true) {
                runOnUiThread(() -> addLuxEntry());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        sensorThread.start();
    }
    private void addLuxEntry(){//adds new entries to the lux chart
        // falls back to 0.0 when nothing has been stored under LUXv10 yet, so a fresh install
        // charts zeros
        float luxValue = prefs.getFloat("LUXv10",0.0f);//the last stored reading
        LineData luxData  = luxChart.getData();//used for storing the lux data
        if (luxData  != null) {
            ILineDataSet luxSet = luxData .getDataSetByIndex(0);//the values that will be stored for the chart
            // the first call finds no set at index 0 and creates it, and later calls keep adding
            // to that same set
            if (luxSet == null) {
                luxSet = createLuxDataSet();
                luxData .addDataSet(luxSet);
            }
            luxData .addEntry(new Entry(luxSet.getEntryCount(), luxValue), 0);
            luxChart.p();
            // the visible window is capped at 60 x units, while entries keep arriving once a
            // second from startSensorThread
            luxChart.setVisibleXRangeMaximum(60);
            luxChart.M(luxData .getEntryCount());
        }
    }
    private LineDataSet createLuxDataSet() {//the data that the lux chart will hold
        // starts with no entries; the label stays "Lux (lx)" whatever the unit preference
        LineDataSet dataSet = new LineDataSet(null, "Lux (lx)");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
        dataSet.setCircleColor(ContextCompat.getColor(this, ColorResources.chart_line));
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(0f);
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(ContextCompat.getColor(this, ColorResources.chart_line));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawValues(false);
        return dataSet;
    }
    public void showFirstDialog() {//creates a dialog window with a single button
        new AlertDialog.Builder(this)
        .setTitle(StringResources.dialog_title)
        .setIcon(StyleResources.dialog_icon)
        .setMessage(StringResources.first_dialog_message)
        .setPositiveButton(StringResources.dialog_button, DinnerTool::dismissDialogOk).show();//if dismissed this will disappear
    }
    /**
     * both dismiss handlers do nothing but close the dialog they are given
     */
    public static void dismissDialogOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    public static void dismissDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    public void showSecondDialog() {//second dialog box with different values
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialog_title)
                .setIcon(StyleResources.dialog_icon)
                .setMessage(StringResources.second_dialog_message)
                .setPositiveButton(StringResources.dialog_button, DinnerTool::dismissDialogCancel)
            .show();
    }
}//end of DinnerTool class
