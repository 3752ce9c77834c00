/*
 * Runs a camera screen that turns a captured photo into light and colour readings. onCreate builds
 * the views and requests camera permission. Once permission is granted, here or in
 * onRequestPermissionsResult, initCamera waits for a camera provider and startCamera passes
 * preview, analysis and capture use cases to it, creating a temp photo file and, when timerEnabled
 * is 1, a 500 ms repeating task. measureLux reads that photo's EXIF exposure data for a lux
 * estimate and averages a grid of its pixels for RGB, colour temperature, relative luminance and
 * lightness.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrovio.photometer.databinding.ActivityRgbToolBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fields are public and mutable because other classes work on them directly: RgbCountdown writes
 * remainingMillis, stopRequested and mediaPlayer, and uses binding, solar and vibrator.
 */
public class RgbTool extends AppCompatActivity {
    /**
     * All of these must be granted before initCamera runs; onCreate and onRequestPermissionsResult
     * both check the whole array.
     */
    public final String[] permissions = { "android.permission.CAMERA" };
    /**
     * Int flags used as booleans, where 1 means set; the toolbar home action sets exitRequested
     * and clears timerEnabled.
     */
    public int exitRequested  = 0;
    /**
     * Read once in startCamera: only a value of 1 there schedules the repeating capture task.
     */
    public int timerEnabled = 0;
    /**
     * Overwritten for every sampled pixel in measureLux, so after a run they hold the last grid
     * pixel, not the averages.
     */
    public int red, green, blue;
    public static final int INITIAL_STATE = 0;
    public int sampleCount = 0;
    public g0.r_2 cameraSelector = g0.r_2.c;
    public RgbSolar solar;
    public long timedCaptureStartTime_ = 0, timedCaptureIntervalMillis_ = 1;
    /**
     * Null until startCamera creates it in the cache directory; measureLux dereferences it without
     * a check, so it must run only after a successful startCamera.
     */
    public File photoFile = null;
    public long intervalMillis = 1;
    public SharedPreferences prefs;
    public ActivityRgbToolBinding binding;
    /**
     * Written by RgbCountdown.onTick and formatted by updateTimerDisplay.
     */
    public long remainingMillis = 0;
    /**
     * Self-reference set in onCreate; selectInterval uses it as the Context for loading chip
     * drawables, so it must be set before any chip is selected.
     */
    public RgbTool activity;
    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;
    public FirebaseAnalytics mFirebaseAnalytics;
    public String statusText = "";
    /**
     * Per-grid-point channel samples; measureLux clears and refills them on every call before
     * averaging, so no samples carry over between photos.
     */
    public final ArrayList<Integer> redParts = new ArrayList<>();
    public final ArrayList<Integer> blueParts = new ArrayList<>();
    public final ArrayList<Integer> greenParts = new ArrayList<>();

    /**
     * When it is 1, RgbCountdown cancels itself at its next tick and resets it to 0.
     */
    public long stopRequested;
    public long activeScale, startTime, pendingScale;
    public final ExecutorService executor  = Executors.newSingleThreadExecutor();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated and set as content first, because every later step in onCreate
        // reaches views through it.
        binding = ActivityRgbToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(R.string.title_rgb_tool);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);

        binding.progressTwo.setVisibility(View.GONE);

        // Created before any listener is wired, since selectInterval and both dialogs read solar.
        solar = new RgbSolar(this);

        // add back arrow to toolbar
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Assigned before the listeners are attached, so code that reaches the activity through
        // this field never sees null once onCreate has returned.
        activity = this;

        // the camera is started only once every permission is granted
        boolean allGranted = true;
        // The first permission found missing triggers a single request for the whole array with
        // code 1001 and ends the loop; the camera is then started from onRequestPermissionsResult
        // instead of here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        permissions,
                        1001);
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            initCamera ();
        }

        // hide views
        binding.materialCard.setVisibility(View.GONE);
        binding.cardOne.setVisibility(View.GONE);
        binding.inputField.setVisibility(View.GONE);
        binding.textSeven.setVisibility(View.GONE);
        binding.cardTwo.setVisibility(View.GONE);
        binding.textFour.setVisibility(View.GONE);
        binding.textNine.setVisibility(View.GONE);
        binding.textTwelve.setVisibility(View.GONE);
        binding.numberPickerOne.setVisibility(View.GONE);
        binding.numberPickerTwo.setVisibility(View.GONE);
        binding.numberPickerThree.setVisibility(View.GONE);

        // The integer tells apart the views that share one listener class; click codes 0 to 13 are
        // each used exactly once, in no button order, and the two switches are numbered separately
        // as 0 and 1.
        binding.firstButton.setOnClickListener(new RgbClickListener(this, 11));
        binding.sixthButton.setOnClickListener(new RgbClickListener(this, 0));
        binding.seventhButton.setOnClickListener(new RgbClickListener(this, 13));
        binding.fifthButton.setOnClickListener(new RgbClickListener(this, 1));
        binding.chipTwo.setOnClickListener(new RgbClickListener(this, 2));
        binding.chipThree.setOnClickListener(new RgbClickListener(this, 3));
        binding.chipFive.setOnClickListener(new RgbClickListener(this, 4));
        binding.chipOne.setOnClickListener(new RgbClickListener(this, 5));
        binding.chipFour.setOnClickListener(new RgbClickListener(this, 6));
        binding.chipSix.setOnClickListener(new RgbClickListener(this, 7));
        binding.thirdButton.setOnClickListener(new RgbClickListener(this, 12));
        binding.firstSwitch.setOnCheckedChangeListener(new RgbToggleListener(this, 0));
        binding.secondSwitch.setOnCheckedChangeListener(new RgbToggleListener(this, 1));
        binding.secondButton.setOnClickListener(new RgbClickListener(this, 8));
        binding.materialButton.setOnClickListener(new RgbClickListener(this, 9));
        binding.fourthButton.setOnClickListener(new RgbClickListener(this, 10));
    }

    /**
     * Each flag paints its chip selected or unselected, and each true flag writes its interval to
     * solar.intervalMillis. The flags are checked in order, so when several are true the last
     * wins: second and fifth both true leaves 30000. With all false, every chip looks unselected
     * and the interval keeps its previous value.
     */
    public final void selectInterval(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth) {

            if (first) {
                binding.chipTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 1000;

            } else {
                binding.chipTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

            if (second) {
                binding.chipThree.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 2000;

            } else {
                binding.chipThree.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

            if (third) {
                binding.chipFive.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 5000;

            } else {
                binding.chipFive.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

            if (fourth) {
                binding.chipOne.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 10000;

            } else {
                binding.chipOne.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

            if (fifth) {
                binding.chipFour.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 30000;

            } else {
                binding.chipFour.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

            if (sixth) {
                binding.chipSix.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_selected));
                solar.intervalMillis = 60000;

            } else {
                binding.chipSix.setBackground(ContextCompat.getDrawable(activity, R.drawable.interval_chip_unselected));

            }

    }

    /**
     * Stops playback only if it is running, then releases the player; any exception from the
     * player is printed, not thrown.
     */
    public final void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // Clearing the reference makes a repeated call do nothing.
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow sets exitRequested to 1 and timerEnabled to 0 before going back; true is
        // returned for every item, including ones this method ignores.
        if (item.getItemId() == android.R.id.home) {
            exitRequested  = 1;
            timerEnabled = 0;
            onBackPressed();
        }
        return true;
    }

    /**
     * Logs a spend_virtual_currency event whose long VALUE is the number of rows in solar, then
     * shows an info dialog with the file-saved message and an OK button tied to
     * DialogClickListener code 17.
     */
    public final void showPaidDialog() {


        Bundle params = new Bundle ();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CSV");
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "CSV_SAMPLES");
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        params.putLong(FirebaseAnalytics.Param.VALUE, solar.rows.size());
        mFirebaseAnalytics.logEvent("spend_virtual_currency", params);


        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.dialog_info_title);
        g.e controller = dialog.f;
        controller.d(R.mipmap.ic_launcher_round);
        String message = getResources().getText(R.string.file_saved_downloads).toString();
        controller.e = message;
        TextView messageView = controller.w;
        // messageView may be null, so the text is set on it only when it exists.
        if (messageView != null) {
            messageView.setText(message);
        }
        controller.c(-1, getResources().getText(R.string.btn_ok), new DialogClickListener(17));
        dialog.show();


    }

    /**
     * Logs the same event as showPaidDialog, but VALUE is put as a string and no currency is set,
     * then shows the save-error message with an OK button tied to DialogClickListener code 16.
     */
    public final void showCreditDialog() {

        Bundle params = new Bundle ();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CSV");
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "CSV_SAMPLES");
        params.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(solar.rows.size()));
        mFirebaseAnalytics.logEvent("spend_virtual_currency", params);


        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.dialog_info_title);
        g.e controller = dialog.f;
        controller.d(R.mipmap.ic_launcher_round);
        String message = getResources().getText(R.string.csv_save_error).toString();
        controller.e = message;
        TextView messageView = controller.w;
        if (messageView != null) {
            messageView.setText(message);
        }
        controller.c(-1, getResources().getText(R.string.btn_ok), new DialogClickListener(16));
        dialog.show();

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled. Permissions are checked again with
        // checkSelfPermission rather than read from grantResults, and the first one still denied
        // shows a toast and closes the activity before initCamera is reached.
        if (requestCode == 1001) {
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            R.string.camera_permission_denied,
                            Toast.LENGTH_SHORT).show();

                    finish();
                    return;
                }
            }
            initCamera();
        }
    }

    /**
     * Gets a future from androidx.camera.lifecycle.h.b and attaches a MultiTask with code 2, this
     * activity and that future, to run on the main thread's executor.
     */
    public final void initCamera() {
        r0.d_2 cameraProviderFuture = androidx.camera.lifecycle.h
                .b(this);

        cameraProviderFuture.addListener(new MultiTask(2,this, cameraProviderFuture),
                ContextCompat.getMainExecutor(this));
    }

    public final void startCamera(androidx.camera.lifecycle.h cameraProvider) {

        // The Preview use case
        g0.l1_2 preview = new a1.g_2(2).a();

        new LinkedHashSet<>().add(new m0.m1_2(1));
        Object selectorConstant = g0.r_2.b;

        // The Analyzer use case
        ab.a_2 analysisBuilder = new ab.a_2(22);
        Object configConstant = m0.f1_2.b;
        m0.v1_2 analysisOptions = m0.v1_2.l((m0.r1_2) analysisBuilder.b);
        m0.f1_2 analysisConfig = new m0.f1_2(analysisOptions);
        m0.i1_2.k(analysisConfig);
        g0.k0_2 imageAnalysis = new g0.k0_2(analysisConfig);

        // The capture use case, rotated to the current display
        g0.t0_2 captureBuilder = new g0.t0_2(0);
        // Rotation is read once here, so it reflects the display orientation at the time
        // startCamera runs.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        m0.g_2 rotationOption = m0.i1_2.u;
        Integer integer = rotation;
        captureBuilder.b.v(rotationOption, integer);
        g0.x0_2 imageCapture = captureBuilder.a();

        // The preview view's surface provider is handed over before the three use cases and
        // cameraSelector are passed together to cameraProvider.a.
        preview.H(binding.previewView.getSurfaceProvider());
        cameraProvider.a(this, cameraSelector, preview, imageAnalysis, imageCapture);

        try {
            // A null suffix gives a .tmp name in the cache directory; if creation fails, the
            // method returns before any timer is scheduled and photoFile keeps its previous value.
            photoFile = File.createTempFile("tmp", null , getApplicationContext().getCacheDir());
        }
        catch (IOException e) {
            return;
        }

        // The Timer's RgbTool$1 task runs at once and then every 500 ms, and receives the capture
        // use case, the provider and the timer itself.
        if (timerEnabled == 1) {

            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new RgbTool$1(this, imageCapture, cameraProvider, timer), 0, 500);
        }

    }

    /**
     * Static and UI-bound: it sets view text and a background colour, so under Android's view
     * threading rule it has to run on the main thread.
     */
    public static void measureLux (RgbTool tool) {


        // Clearing first keeps the averages limited to this photo.
        tool.redParts.clear();
        tool.blueParts.clear();
        tool.greenParts.clear();

        Bitmap bitmap = BitmapFactory.decodeFile(tool.photoFile.getAbsolutePath());

        double luxValue = 0;

        try {
            ExifInterface exif = new ExifInterface(tool.photoFile.getAbsolutePath());
            // A missing tag makes getAttribute return null and parseDouble throw
            // NullPointerException, which the catch below turns into a lux value of 0.
            double exposureTime = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
            double fNumber = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_F_NUMBER));
            double iso = Double.parseDouble(exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));

            if (exposureTime  != -1d && fNumber != -1d && iso != -1d) {
                // ratio is N squared times 100 over ISO times exposure time: f/2, ISO 100 and
                // 1/100 s give 4 * 100 / (100 * 0.01) = 400. It is converted to ev below, and lux
                // = 2.5 * 2^ev.
                double ratio = (Math.pow(fNumber , 2.0d) * 100d) / (iso * exposureTime);
                int unusedConstant = w9.a_2.b;
                double ev = Math.log(ratio) / w9.a_2.a;
                luxValue = (2.5d * Math.pow(2.0d, ev));

                System.out.println("F-Number: " + fNumber);
                System.out.println("Exposure Time: " + exposureTime);
                System.out.println("ISO Speed Ratings: " + iso);
                System.out.println("EV: " + ev);
                System.out.println("Lux Value: " + luxValue);
            } else {
                System.out.println("Failed to extract EXIF data.");
                luxValue = 0.0;
            }
        } catch (IOException | NullPointerException e) {
            luxValue = 0.0;
            e.printStackTrace();
        }

        int maxX = bitmap.getWidth();
        int maxY = bitmap.getHeight();

        // The grid runs from 10% of each side to 80% minus 10 px, stepping 10 px. A 4000 px width
        // gives startX 400 and stopX 3190, so 280 columns; a 10 px width gives 1 and -2, so no
        // samples.
        int  startX = ((int) Math.ceil ((double) maxX / 10));
        int stopX = ((int)Math.ceil((double) maxX * 0.8 - 10d));

        int startY = ((int)Math.ceil((double) maxY / 10));
        int stopY = ((int) Math.ceil((double)maxY * 0.8 - 10d));

        for ( int x = startX; x <= stopX; x = x + 10) {
            for (int y = startY; y <= stopY; y = y + 10) {
                int pixel = bitmap.getPixel(x, y);
                // Shifts and masks take the red, green and blue bytes from the packed ARGB pixel
                // and drop alpha.
                tool.red = (pixel >> 16) & 0xFF;
                tool.green = (pixel >> 8) & 0xFF;
                tool.blue = pixel & 0xFF;

                tool.redParts.add(tool.red);
                tool.blueParts.add(tool.blue);
                tool.greenParts.add(tool.green);

            }
        }

        // With no samples, each average falls back to 0.0 instead of failing.
        final double redAvg = tool.redParts.stream().mapToDouble((value) -> value).average().orElse(0.0);
        final double blueAvg = tool.blueParts.stream().mapToDouble((value) -> value).average().orElse(0.0);
        final double greenAvg = tool.greenParts.stream().mapToDouble((value) -> value).average().orElse(0.0);

        // Averages are rounded up to two decimals: 127.4312 becomes 12743.12, ceil gives 12744,
        // and dividing back gives 127.44.
        double redCeil = Math.ceil(redAvg * 100d);
        double blueCeil = Math.ceil(blueAvg * 100d);
        double greenCeil = Math.ceil(greenAvg * 100d);

        double redValue = redCeil / 100d;
        double blueValue = blueCeil / 100d;
        double greenValue = greenCeil / 100d;

        double redNorm = redValue / 255d;
        double greenNorm = greenValue / 255d;
        double blueNorm = blueValue / 255d;

        // This second division scales the XYZ inputs to at most 1/255. x and y below are ratios,
        // so the common factor cancels out of them.
        double redNorm2 = redNorm / 255d;
        double greenNorm2 = greenNorm / 255d;
        double blueNorm2 = blueNorm / 255d;

        // CIE XYZ Normfarbwertsystem
        final double ciex_1964 = 0.4124564d * redNorm2 + 0.3575761d * greenNorm2 + 0.1804375d * blueNorm2;
        final double ciey_1964 = 0.2126729d * redNorm2 + 0.7151522d * greenNorm2 + 0.0721750d * blueNorm2;
        final double ciez_1964 = 0.0193339d * redNorm2 + 0.1191920d * greenNorm2 + 0.9503041d * blueNorm2;
        final double ciet_1964 = ciex_1964 + ciey_1964 + ciez_1964;

        // Chromaticity x and y feed McCamy's n. When every channel is 0, the sum is 0 and x, y and
        // n become NaN in double arithmetic rather than throwing.
        final double x = ciex_1964 / ciet_1964;
        final double y = ciey_1964 / ciet_1964;
        final double n = (x - 0.3320d) / (0.1858d - y);

        // MCCAMY
        double correlatedColorTemp;
        try {
            final double cd2 = (449d * Math.pow(n, 3) + 3525d * Math.pow(n, 2) + 6823.3d * n + 5520.33d);
                // The result is clamped to 1000–10000. A NaN fails both comparisons and is kept,
                // and Math.round(NaN) later yields 0, so an all-black photo shows 0.0.
                if (cd2 < 1000d) {
                    correlatedColorTemp = 1000d;
                } else if (cd2 > 10000d) {
                    correlatedColorTemp = 10000d;
                } else {
                    correlatedColorTemp = cd2;
            }
        } catch (Exception e) {
            correlatedColorTemp = 0;
            e.printStackTrace();
        }
        // The temperature is rounded to whole kelvin but stays a double, so it is shown as, for
        // example, 6504.0.
        correlatedColorTemp = (int) Math.round(correlatedColorTemp);

        // Formel zur Berechnung der linearen sRGB Werte
        double r = redNorm <= 0.04045d ? redNorm / 12.92d : Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
        // The standard sRGB decoding uses the 0–1 values: values at or below 0.04045 are divided
        // by 12.92, others become ((v + 0.055) / 1.055)^2.4, so 0.5 gives about 0.214.
        double g = greenNorm <= 0.04045d ? greenNorm / 12.92d : Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
        double b = blueNorm <= 0.04045d ? blueNorm / 12.92d : Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);

        // Relative Luminanz
        double yl = Math.ceil((r * 0.2126d + g * 0.7152d + b * 0.0722d) * 100d) / 100d;

        // CIE LAB Farbraum / Cube Root Function
        double t = 0d;
        // yl is rounded up to two decimals and is never negative, so the cube-root branch runs for
        // any positive value and the else branch only yields 0. For example, yl 0.22 gives 116 *
        // 0.6037 - 16, rounded up to 54.03.
        if(yl > 0d) {
            t = Math.ceil((116d * (Math.cbrt(yl)) - 16d) * 100d) / 100d;
        } else {
            t = (903d * yl);
        }

        // Setzen der Werte
        tool.binding.textTwo.setText(String.format(Locale.US,"%1.1f", luxValue));
        // Lux uses a US-locale one-decimal format, so the separator is always a dot; the other
        // readings use Double.toString.
        tool.binding.textSix.setText(Double.toString(yl));
        tool.binding.textTen.setText(Double.toString(t));
        tool.binding.textNineteen.setText(Double.toString(redValue));
        tool.binding.textEighteen.setText(Double.toString(greenValue));
        tool.binding.textSeventeen.setText(Double.toString(blueValue));
        tool.binding.textFive.setText(Double.toString(correlatedColorTemp));
        // The swatch shows the averaged colour written beside it.
        tool.binding.textOne.setBackgroundColor(Color.rgb((int) Math.round(redValue), (int) Math.round(greenValue), (int) Math.round(blueValue)));

    }

    /**
     * Integer division splits the time, so 3,725,000 ms shows 1, 2 and 5. Seconds are truncated,
     * so 59,999 ms shows 59 s, and no field is zero-padded.
     */
    public final void updateTimerDisplay() {
        long remaining = remainingMillis;
        long hours = remaining / 3600000L;
        long minutes = remaining % 3600000L / 60000L;
        long seconds = remaining % 60000L / 1000L;
        binding.textThree.setText(String.valueOf(hours));
        binding.textEight.setText(String.valueOf(minutes));
        binding.textEleven.setText(String.valueOf(seconds));
    }
}
