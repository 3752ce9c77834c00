/*
 * Gives typed access to the views of the activity_main layout, so callers need no lookups of their
 * own. inflate inflates the layout and passes its root to bind, and bind can also be called on a
 * root that is already inflated. bind fetches each id through find, which throws when an id is
 * absent. It passes the views to the constructor by position and then fills the mutable
 * second-name fields, several of which share one view. getRoot returns the top view that bind was
 * given.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

import com.calrovio.photometer.R;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.shawnlin.numberpicker.NumberPicker;

public final class ActivityMainBinding {

    /**
     * This is the top view of the layout. bind casts the view it receives to this type as the
     * first constructor argument, so a root of any other class throws ClassCastException before
     * any id is looked up.
     */
    @NonNull
    public final CircularRevealCoordinatorLayout rootLayout;

    /**
     * The final fields are numbered in constructor order, and the number says nothing about the
     * view. bind shows which id fills each one: for example, firstButton comes from
     * R.id.actionButton and chipOne from R.id.button18.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final AdView adView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final Chip chipOne;

    @NonNull
    public final Chip chipTwo;

    @NonNull
    public final Chip chipThree;

    @NonNull
    public final Chip chipFour;

    @NonNull
    public final Chip chipFive;

    @NonNull
    public final Chip chipSix;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Chip chipSeven;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Chip chipEight;

    /**
     * Filled from R.id.cameraPreviewView. bind also stores it as cameraPreview.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final MaterialCardView materialCardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final MaterialCardView materialCardTwo;

    @NonNull
    public final MaterialCardView materialCardThree;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final MaterialCardView materialCardFour;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final NumberPicker numberPickerOne;

    @NonNull
    public final NumberPicker numberPickerTwo;

    @NonNull
    public final NumberPicker numberPickerThree;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final Button eighthButton;

    /**
     * Filled from R.id.speedView. bind also exposes it as gauge.
     */
    @NonNull
    public final TubeSpeedometer speedometer;

    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button tenthButton;

    @NonNull
    public final Button eleventhButton;

    @NonNull
    public final Switch firstSwitch;

    @NonNull
    public final Switch secondSwitch;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textTwentyTwo;

    @NonNull
    public final TextView textTwentyThree;

    @NonNull
    public final TextView textTwentyFour;

    @NonNull
    public final TextView textTwentyFive;

    @NonNull
    public final Switch thirdSwitch;

    @NonNull
    public final TextView textTwentySix;

    @NonNull
    public final TextView textTwentySeven;

    @NonNull
    public final TextView textTwentyEight;

    /**
     * Filled from R.id.webViewInsights, the last constructor argument.
     */
    @NonNull
    public final WebView webView;

    public ActivityMainBinding(@NonNull CircularRevealCoordinatorLayout rootLayout,
        @NonNull Button firstButton, @NonNull AdView adView, @NonNull TextView textOne,
        @NonNull Chip chipOne, @NonNull Chip chipTwo, @NonNull Chip chipThree,
        @NonNull Chip chipFour, @NonNull Chip chipFive, @NonNull Chip chipSix,
        @NonNull Button secondButton, @NonNull Chip chipSeven,
        @NonNull MaterialButton materialButton, @NonNull Button thirdButton,
        @NonNull Button fourthButton, @NonNull Chip chipEight, @NonNull PreviewView previewView,
        @NonNull CardView cardOne, @NonNull MaterialCardView materialCardOne,
        @NonNull CardView cardTwo, @NonNull CardView cardThree,
        @NonNull MaterialCardView materialCardTwo, @NonNull MaterialCardView materialCardThree,
        @NonNull Button fifthButton, @NonNull MaterialCardView materialCardFour,
        @NonNull TextView textTwo, @NonNull Button sixthButton, @NonNull TextView textThree,
        @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
        @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
        @NonNull TextView textTen, @NonNull TextView textEleven, @NonNull TextView textTwelve,
        @NonNull ImageView imageView, @NonNull TextView textThirteen,
        @NonNull TextView textFourteen, @NonNull TextView textFifteen,
        @NonNull TextView textSixteen, @NonNull NumberPicker numberPickerOne,
        @NonNull NumberPicker numberPickerTwo, @NonNull NumberPicker numberPickerThree,
        @NonNull TextView textSeventeen, @NonNull ProgressBar progressOne,
        @NonNull ProgressBar progressTwo, @NonNull Button seventhButton,
        @NonNull TextView textEighteen, @NonNull TextView textNineteen,
        @NonNull TextView textTwenty, @NonNull Button eighthButton,
        @NonNull TubeSpeedometer speedometer, @NonNull Button ninthButton,
        @NonNull Button tenthButton, @NonNull Button eleventhButton,
        @NonNull Switch firstSwitch, @NonNull Switch secondSwitch, @NonNull EditText inputField,
        @NonNull TextView textTwentyOne, @NonNull TextView textTwentyTwo,
        @NonNull TextView textTwentyThree, @NonNull TextView textTwentyFour,
        @NonNull TextView textTwentyFive, @NonNull Switch thirdSwitch,
        @NonNull TextView textTwentySix, @NonNull TextView textTwentySeven,
        @NonNull TextView textTwentyEight, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.adView = adView;
        this.textOne = textOne;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.secondButton = secondButton;
        this.chipSeven = chipSeven;
        this.materialButton = materialButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.chipEight = chipEight;
        this.previewView = previewView;
        this.cardOne = cardOne;
        this.materialCardOne = materialCardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.materialCardTwo = materialCardTwo;
        this.materialCardThree = materialCardThree;
        this.fifthButton = fifthButton;
        this.materialCardFour = materialCardFour;
        this.textTwo = textTwo;
        this.sixthButton = sixthButton;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.imageView = imageView;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.numberPickerOne = numberPickerOne;
        this.numberPickerTwo = numberPickerTwo;
        this.numberPickerThree = numberPickerThree;
        this.textSeventeen = textSeventeen;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.seventhButton = seventhButton;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.eighthButton = eighthButton;
        this.speedometer = speedometer;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.inputField = inputField;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.thirdSwitch = thirdSwitch;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.webView = webView;
    }

    // The names the screen's helpers use; most are the views above under a second name.
    public TubeSpeedometer gauge;
    /**
     * These fields are neither final nor annotated, and bind assigns them after construction.
     * Names that share a view hold the same object: maxText and maxValueText are both textThree,
     * so text set through one shows through the other.
     */
    public TextView unitText, descriptionText, convertedValueText, currentValueText;
    public Button holdButton, startButton, stopButton;
    public TextView sampleCountText, maxText, maxValueText, minText, minValueText, averageText,
            averageValueText, medianText;
    public Switch statsSwitch, locationSwitch, intervalSwitch, customIntervalSwitch;
    /**
     * These are typed as View, so without a cast only View methods such as setVisibility are
     * reachable through them. bind points them at text views and number pickers.
     */
    public View statsPanel, sampleCountRow, maxRow, minRow, averageRow, medianRow;
    public EditText intervalInput, intervalOptions;
    public TextView intervalTitle;
    public NumberPicker hoursPicker, minutesPicker, secondsPicker;
    public TextView countdownHoursText, countdownMinutesText, countdownSecondsText;
    public View countdownLayout, countdownTitle, countdownText, countdownProgress;
    /**
     * bind points these at cards, at one progress bar and at one view looked up by id. Changing
     * visibility through one of these names affects only that single view.
     */
    public View mainResultLayout, intervalLayout, statisticsLayout, intervalOptionsLayout,
            timerOptionsLayout, recordingLayout, detailsLayout, previewLayout;
    public MaterialButton previewButton;
    public PreviewView cameraPreview;
    public ProgressBar scanProgress, levelIndicator;
    /** Bluetooth scan results. */
    public TextView scanResults;
    /**
     * chart, bottomNavigation, levelIndicator, intervalOptionsLayout and the colour text views are
     * not constructor arguments. bind looks them up separately, after the binding object is built.
     */
    public LineChart chart;
    public BottomNavigationView bottomNavigation;
    public TextView gpsText, estimatedLux, luminance, perceivedLightness, txtRed, txtGreen,
            txtBlue, kelvinValue, colorSquare;

    @NonNull
    public CircularRevealCoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With false, inflate returns the layout's own root
        // instead of the parent, and bind needs that root to cast it. A non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The root is added before bind runs, so a missing id throws after
        // the layout is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of activity_main; a missing id throws NullPointerException naming it. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        // Arguments match by position only: the n-th find call fills the n-th constructor
        // parameter, so inserting or moving one call shifts every later view into the wrong field.
        // find takes its return type from the parameter it fills, so a view of the wrong class
        // throws ClassCastException here instead of the NullPointerException for a missing id.
        // Lookups run left to right and stop at the first failure.
        ActivityMainBinding b = new ActivityMainBinding((CircularRevealCoordinatorLayout) root,
            find(root, R.id.actionButton), find(root, R.id.adView), find(root, R.id.main_info),
            find(root, R.id.button18), find(root, R.id.button19), find(root, R.id.button20),
            find(root, R.id.button21), find(root, R.id.button22), find(root, R.id.button23),
            find(root, R.id.button24), find(root, R.id.button32),
            find(root, R.id.buttonRGB), find(root, R.id.button27),
            find(root, R.id.button29), find(root, R.id.button40), find(root, R.id.cameraPreviewView),
            find(root, R.id.cardView36), find(root, R.id.cardView12),
            find(root, R.id.CardView64), find(root, R.id.timer_card),
            find(root, R.id.card_view_board), find(root, R.id.card_view_right_board),
            find(root, R.id.button30), find(root, R.id.cardViewRGB),
            find(root, R.id.textView12), find(root, R.id.button47), find(root, R.id.textView3),
            find(root, R.id.textView4), find(root, R.id.textView5), find(root, R.id.textView6),
            find(root, R.id.textView7), find(root, R.id.textView8), find(root, R.id.textView9),
            find(root, R.id.textView10), find(root, R.id.textView114), find(root, R.id.textView117),
            find(root, R.id.imageView26), find(root, R.id.textView160),
            find(root, R.id.textView164), find(root, R.id.textView193),
            find(root, R.id.textView166), find(root, R.id.number_picker_hours),
            find(root, R.id.number_picker_minutes), find(root, R.id.number_picker_seconds),
            find(root, R.id.textView168), find(root, R.id.progressBar),
            find(root, R.id.scan_progress), find(root, R.id.button54),
            find(root, R.id.textView170), find(root, R.id.textView165),
            find(root, R.id.textView167), find(root, R.id.calibrationButton),
            find(root, R.id.speedView), find(root, R.id.csv_button),
            find(root, R.id.store_button), find(root, R.id.button_ble),
            find(root, R.id.switch_time), find(root, R.id.switch2), find(root, R.id.editText4),
            find(root, R.id.scan_results), find(root, R.id.textView169),
            find(root, R.id.textView171), find(root, R.id.textView173),
            find(root, R.id.textView182), find(root, R.id.switch4),
            find(root, R.id.textView218), find(root, R.id.textView220),
            find(root, R.id.textView222), find(root, R.id.webViewInsights));
        // The second names are assigned only here, after construction. A binding built through the
        // constructor directly has all of them null.
        b.gauge = b.speedometer;
        // Chained assignment: both unitText and descriptionText end up holding textOne, the view
        // from R.id.main_info.
        b.unitText = b.descriptionText = b.textOne;
        b.convertedValueText = b.currentValueText = b.textTwo;
        b.holdButton = b.seventhButton;
        b.startButton = b.secondButton;
        b.stopButton = b.thirdButton;
        b.sampleCountText = b.textTen;
        // maxText and maxValueText both hold textThree, from R.id.textView3. Likewise, minText and
        // minValueText hold textFive, and averageText and averageValueText hold textFour.
        b.maxText = b.maxValueText = b.textThree;
        b.minText = b.minValueText = b.textFive;
        b.averageText = b.averageValueText = b.textFour;
        b.medianText = b.textTwelve;
        b.statsSwitch = b.firstSwitch;
        b.locationSwitch = b.secondSwitch;
        // intervalSwitch and customIntervalSwitch are both thirdSwitch, from R.id.switch4, so
        // toggling one name toggles the other.
        b.intervalSwitch = b.customIntervalSwitch = b.thirdSwitch;
        // The countdown set-up: three labels and three pickers
        b.statsPanel = b.textThirteen;
        // sampleCountRow and hoursPicker both hold numberPickerOne, from R.id.number_picker_hours,
        // so hiding sampleCountRow also hides the hours picker. The same pairing holds for minRow
        // with minutesPicker and for medianRow with secondsPicker.
        b.sampleCountRow = b.numberPickerOne;
        b.maxRow = b.textFourteen;
        b.minRow = b.numberPickerTwo;
        b.averageRow = b.textFifteen;
        b.medianRow = b.numberPickerThree;
        // intervalInput and intervalOptions are the same EditText, from R.id.editText4.
        b.intervalInput = b.intervalOptions = b.inputField;
        b.intervalTitle = b.textTwentyFour;
        b.hoursPicker = b.numberPickerOne;
        b.minutesPicker = b.numberPickerTwo;
        b.secondsPicker = b.numberPickerThree;
        // The three countdown texts come from R.id.textView166, R.id.textView168 and
        // R.id.textView170, by way of textSixteen, textSeventeen and textEighteen.
        b.countdownHoursText = b.textSixteen;
        b.countdownMinutesText = b.textSeventeen;
        b.countdownSecondsText = b.textEighteen;
        b.countdownLayout = b.textNineteen;
        b.countdownTitle = b.textTwenty;
        b.countdownText = b.textTwentyTwo;
        b.countdownProgress = b.textTwentyThree;
        // The three layout names point at the material cards from R.id.cardView12,
        // R.id.card_view_board and R.id.card_view_right_board.
        b.mainResultLayout = b.materialCardOne;
        b.statisticsLayout = b.materialCardTwo;
        b.intervalLayout = b.materialCardThree;
        // This and the later find calls check their ids too, so a missing interval_options,
        // level_indicator, chart, bottom_navigation or colour id throws NullPointerException even
        // though b is already built.
        b.intervalOptionsLayout = find(root, R.id.interval_options);
        b.timerOptionsLayout = b.cardThree;
        b.recordingLayout = b.progressOne;
        b.detailsLayout = b.cardOne;
        b.previewButton = b.materialButton;
        b.cameraPreview = b.previewView;
        b.previewLayout = b.materialCardFour;
        b.scanProgress = b.progressTwo;
        // find takes ProgressBar from the field type here, so a view under R.id.level_indicator
        // that is not a ProgressBar throws ClassCastException.
        b.levelIndicator = find(root, R.id.level_indicator);
        // scanResults is textTwentyOne, the view that the constructor call fills from
        // R.id.scan_results.
        b.scanResults = b.textTwentyOne;
        b.chart = find(root, R.id.chart);
        b.bottomNavigation = find(root, R.id.bottom_navigation);
        // gpsText is the view from R.id.textView182. The next three names take the views from
        // R.id.textView218, R.id.textView220 and R.id.textView222, in the order estimatedLux,
        // perceivedLightness, luminance.
        b.gpsText = b.textTwentyFive;
        b.estimatedLux = b.textTwentySix;
        b.perceivedLightness = b.textTwentySeven;
        b.luminance = b.textTwentyEight;
        // txtRed, txtGreen and txtBlue come from R.id.textView195, R.id.textView204 and
        // R.id.textView205, ids that no constructor argument uses.
        b.txtRed = find(root, R.id.textView195);
        b.txtGreen = find(root, R.id.textView204);
        b.txtBlue = find(root, R.id.textView205);
        b.kelvinValue = find(root, R.id.textView245);
        b.colorSquare = find(root, R.id.textView241);
        return b;
    }

    /**
     * find searches root and its descendants for the id. T is inferred from the target at each
     * call, so the cast to the real view class happens at the caller, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        // findViewById returns null when no view carries the id. The message then holds the id's
        // full resource name, in the form package:id/chart for R.id.chart.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        return view;
    }
}
