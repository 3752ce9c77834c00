package com.calrovio.photometer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import com.calrovio.photometer.databinding.ActivityHotelRoomBinding;

import java.util.List;
import java.util.Locale;

/**
 * activity pairing a lux gauge and a rolling chart of stored readings with the geocoded device
 * address; it is also the chart selection listener and the GPS location listener
 */
public class HotelRoomTool extends AppCompatActivity implements OnChartValueSelectedListener, LocationListener //main class for the Hotel Room Tool
{
    private FirebaseAnalytics analytics;//allows the app to send events to firebase for the console
    private LineChart luxChart;//the chart for the readings taken
    private float yOffset;//set when the chart is set up, not read afterwards
    private HotelRoomSolar lightSensor;//the light sensor data
    private DisplayController readingPanel;//the panel for calling how the display logic will work
    public ActivityHotelRoomBinding binding;//new bindings for the layout XML
    // The views HotelRoomSolar writes the reading, its rating and the description to.
    android.widget.TextView currentValue, solarValue, description;
    com.ekn.gruzer.gaugelibrary.HalfGauge halfGauge;
    /**
     * the loop inside reads this field; that works because it is assigned before start() is called
     */
    private Thread refreshThread;//the thread to handle refreshing panel
    private Thread sensorThread;//the thread adding chart entries, interrupted at destroy
    private LocationManager locationManager;//location manager for tracking the devices movement
    protected SharedPreferences prefs;//the preferences for remembering settings

    /**
     * prefs must be set before setupGauge and setupChart read from it, and readingPanel before the
     * refresh thread polls it
     */
    @Override//sets up the layout for the hotel tool
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//the setup of the parent class
        binding = ActivityHotelRoomBinding.inflate(getLayoutInflater());//the data for setting up the hotel tool
        setContentView(binding.getRoot());//setting up the layout for the hotel tool
        currentValue = binding.textView36;
        solarValue = binding.textView39;
        description = binding.textView20;
        halfGauge = binding.gauge;
        if (getSupportActionBar() != null) {//setting up the action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(StringResources.hotel_room_tool_title);
        }
        analytics = FirebaseAnalytics.getInstance(this);//setting up the firebase analytics
        prefs = getApplicationContext().getSharedPreferences(getString(StringResources.preference_file), MODE_PRIVATE);//the map data for remembering settings
        lightSensor = new HotelRoomSolar((SensorManager) getSystemService(SENSOR_SERVICE), this);//the light sensor data and setup for the hotel tool
        readingPanel = new DisplayController(this, binding.displayPanel.getRoot(), lightSensor);//the logic for the layout to behave
        setupGauge();//the data for how the gauge behaves in the UI
        setupChart();//the data for accumulating readings and displaying a timeline
        setupClickListeners();//data for when elements of the layout are interacted with
        // only fine location is checked here; requestLocationUpdates would also go on with coarse
        // location alone
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();//if the permission is granted over the location the app will display it
        }
    }
    /**
     * must run after setContentView so findViewById can find the chart; the sensor thread starts
     * last so addLuxEntry finds the data already set
     */
    public void setupChart() {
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
        // addLuxEntry skips its work while the chart has no data, so this comes before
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

    /**
     * GPS fixes come no more often than every 3000 ms and only after a move of at least 5 metres,
     * each one into onLocationChanged
     */
    @SuppressLint("MissingPermission")//the permissions are checked inside the method
    private void requestLocationUpdates() {
        try {//gets the system services
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // nothing is registered when neither fine nor coarse location is granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, this);//constant updates about the co-ordinates of the device
        } catch (Exception e) {//the location request failed
            // a failed registration, such as a missing GPS provider, is only printed and the
            // screen runs without location data
            e.printStackTrace();
        }
    }

    private void setupClickListeners() {
        binding.resetButton.setOnClickListener(view -> {//when the button is clicked
            luxChart.e();
            // invalidate makes the chart redraw at once after the call above
            luxChart.invalidate();
        });
    }

    private void setupGauge() {
        // only the int value 1 picks the metric scale, and anything else or a missing key uses the
        // default one; the choice is made once here, while the panel's units follow the preference
        // every 500 ms
        if (prefs.getInt("metric", 0) == 1) {//ranges for the metric setting
            binding.gauge.a(new Range());//the ranges of the gauge

            // the bounds 0, 14, 46 and 65 chain each shade into the next and end at the 65 passed
            // to setMaxValue below, so change them together
            Range shadeRed = new Range();
            shadeRed.d(Color.parseColor("#dd2c00"));
            shadeRed.e(0f);
            shadeRed.f(14f);

            Range shadeYellow = new Range();
            shadeYellow.d(Color.parseColor("#ffd600"));
            shadeYellow.e(14f);
            shadeYellow.f(46f);

            Range shadeGreen = new Range();
            shadeGreen.d(Color.parseColor("#00c853"));
            shadeGreen.e(46f);
            shadeGreen.f(65f);

            binding.gauge.a(shadeRed);//adding the red colored start value
            binding.gauge.a(shadeYellow);//adding the yellow middle ground value
            binding.gauge.a(shadeGreen);//adding the green ending value

            binding.gauge.setMinValue(0);//starting position of the scale
            binding.gauge.setMaxValue(65);//the end position of the scale
            binding.gauge.setValue(0);//the beginning value for the gauge
            binding.unitLabel.setText(StringResources.metric_unit);//the text for the gauge

        } else {

            binding.gauge.a(new Range());//creating the ranges for the gauge

            // the bounds 0, 150, 500 and 700 chain each shade into the next and end at the 700
            // passed to setMaxValue below, so change them together
            Range shadeRed = new Range();
            shadeRed.d(Color.parseColor("#dd2c00"));
            shadeRed.e(0f);
            shadeRed.f(150f);

            Range shadeYellow = new Range();
            shadeYellow.d(Color.parseColor("#ffd600"));
            shadeYellow.e(150f);
            shadeYellow.f(500f);

            Range shadeGreen = new Range();
            shadeGreen.d(Color.parseColor("#00c853"));
            shadeGreen.e(500f);
            shadeGreen.f(700f);

            binding.gauge.a(shadeRed);//adding the red colored start value
            binding.gauge.a(shadeYellow);//adding the yellow middle ground value
            binding.gauge.a(shadeGreen);//adding the green ending value

            binding.gauge.setMinValue(0);//starting value of the scale
            binding.gauge.setMaxValue(700);//the end value of the scale
            binding.gauge.setValue(0);//the updatable value of the scale
            binding.unitLabel.setText(StringResources.default_unit);//the text for the gauge
        }

        binding.gauge.setEnableBackGroundShadow(false);//this is used to remove/display the background shadow
        binding.gauge.setEnableNeedleShadow(false);//this is used to remove/display the needle shadow

    }

    private void startUpdateThread() {
        refreshThread = new Thread(() -> {//updates the unit setting of the panel
            try {
                // an interrupt during sleep exits through the catch, and one between sleeps sets
                // the flag tested here
                while (!refreshThread.isInterrupted()) {
                    Thread.sleep(500);
                    // the panel is only touched on the UI thread; a block posted just before the
                    // interrupt can still run after onPause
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
    public void onValueSelected(Entry e, Highlight h) {
        //不处理点选
    }

    @Override
    public void onNothingSelected() {
        // 不处理取消选择
    }

    /**
     * at most one address is asked for; a geocoder failure is printed by the catch and leaves the
     * panel and prefs as they were
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        //called when the device moves to new location; the lookup runs on its own thread
        new Thread(() -> {
        try{
            //geocoder method is used to take coordinates and turn to an address
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            //the address list is updated with the new address
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            //if the address list is not null or empty
            if (addresses != null && !addresses.isEmpty()) {
                //the first address of the list
                Address fullAddres = addresses.get(0);
                //the first line of the address
                String address = fullAddres.getAddressLine(0);
                //the address details
                String addressWithLocationDetails = address + "\n" + "Latitude: " + location.getLatitude() + "\n" + "Longitude: " + location.getLongitude();
                //if it is not null
                if (readingPanel != null) {
                    runOnUiThread(() -> {
                    // ui layout for panel data is updated
                    readingPanel.setLocationDetails(addressWithLocationDetails);
                    // a missing first address line comes back null and shows as "null" in both
                    // texts
                    readingPanel.setAddress(address);
                    });
                }
                //private address setting
                prefs.edit().putString("adres1", fullAddres.getThoroughfare()).apply();
                //private location setting
                prefs.edit().putString("city1", fullAddres.getLocality()).apply();
                //private info setting
                prefs.edit().putString("state1", fullAddres.getAdminArea()).apply();
                // each key is applied on its own, so the writes are not one atomic update; a null
                // field from the geocoder removes its key. Readers must use these key names
                // exactly as written
                prefs.edit().putString("country1", fullAddres.getCountryName()).apply();
                prefs.edit().putString("postalCode", fullAddres.getPostalCode()).apply();
                // the full double is stored as text, for example "51.50722", and has to be parsed
                // back by readers
                prefs.edit().putString("latitude1", String.valueOf(location.getLatitude())).apply();
                prefs.edit().putString("longtitude1", String.valueOf(location.getLongitude())).apply();
            }
        } catch(Exception e){
            //if an exception is raised
            e.printStackTrace();
        }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        //stops the light sensor
        if (lightSensor != null) lightSensor.unregisterSensorListener();
        //stops the updates of the panel
        if (readingPanel != null) readingPanel.stopUpdates();
        //stops the refresh thread
        if (refreshThread != null) refreshThread.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //enables the light sensor to pick up data
        if (lightSensor != null) lightSensor.registerSensorListener();
        startUpdateThread();//starting the thread that updates the panel
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sensorThread != null) sensorThread.interrupt();
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    private void startSensorThread() {
        // posts to the UI thread because the chart is a view; the first entry goes out at once,
        // then one every 1000 ms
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


    private void addLuxEntry() {
        // reads LUXv11, not the LUXv10 key that DinnerTool charts, and falls back to 0.0 when
        // nothing has been stored yet
        float lux = prefs.getFloat("LUXv11", 0.0f);
        LineData data = luxChart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            // the first call finds no set at index 0 and creates it, and later calls keep adding
            // to the same set
            if (set == null) {
                set = createLuxDataSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), lux), 0);
            luxChart.p();  // let the chart know it's data has changed
            luxChart.setVisibleXRangeMaximum(60);   // 只显示最近60个数据点
            luxChart.M(data.getEntryCount());  // 移动到最大值 即移动到焦点位置始终是最新的
        }
    }

    private LineDataSet createLuxDataSet() {
        // starts with no entries; the label stays "Lux (lx)" whatever the unit preference
        LineDataSet set = new LineDataSet(null, "Lux (lx)");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setCircleColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setLineWidth(2f);
        set.setCircleRadius(0f);
        set.setFillAlpha(65);
        set.setFillColor(ContextCompat.getColor(this, ColorResources.chart_line));
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    public void showFirstDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialog_title)
                .setIcon(StyleResources.dialog_icon)
                .setMessage(StringResources.first_dialog_message)
                .setPositiveButton(StringResources.dialog_button, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showSecondDialog() {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.dialog_title)
                .setIcon(StyleResources.dialog_icon)
                .setMessage(StringResources.second_dialog_message)
                .setPositiveButton(StringResources.dialog_button, (dialog, which) -> dialog.dismiss())
                .show();
    }
}//end of HotelRoomTool class
