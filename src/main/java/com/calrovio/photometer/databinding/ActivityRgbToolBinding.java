/*
 * Gives typed access to the views of the activity_rgb_tool layout, plus a second set of final
 * fields that name the same view objects again. inflate inflates the layout with no parent, looks
 * up each id with findViewById and passes the results to the constructor by position. The
 * constructor stores every view and then points each second name at one of them. Several second
 * names share one view, so an update made through either name reaches the same widget.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrovio.photometer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.shawnlin.numberpicker.NumberPicker;

public final class ActivityRgbToolBinding {

    /**
     * The first-name fields are declared in alphabetical order, but the constructor takes them in
     * a different order. The argument order in inflate decides which id each field holds.
     */
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final Chip chipFive;

    @NonNull
    public final Chip chipFour;

    @NonNull
    public final Chip chipOne;

    @NonNull
    public final Chip chipSix;

    @NonNull
    public final Chip chipThree;

    @NonNull
    public final Chip chipTwo;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Switch firstSwitch;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialCardView materialCard;

    @NonNull
    public final NumberPicker numberPickerOne;

    @NonNull
    public final NumberPicker numberPickerThree;

    @NonNull
    public final NumberPicker numberPickerTwo;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Switch secondSwitch;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final ConstraintLayout rootView;

    // The same views under the names the screen and its listeners use.
    public final Switch customIntervalSwitch, intervalSwitch, statsSwitch;
    public final EditText customIntervalInput;
    /**
     * These are typed as View, so callers reach only View methods through them. statsPanel,
     * sampleCountRow and maxRow point at the three number pickers.
     */
    public final View intervalOptions, intervalTitle, statsPanel, sampleCountRow, maxRow, minRow, averageRow, medianRow;
    public final NumberPicker hoursPicker, minutesPicker, secondsPicker;
    public final TextView countdownHours, countdownMinutes, countdownSeconds;
    public final View countdownTitle, countdownText, countdownProgress, countdownDivider;
    public final Button startButton, stopButton, startHint;
    public final ProgressBar progressIndicator;
    public final View mainPanel, intervalPanel, runningPanel, timerPanel, exportPanel;
    public final MaterialButton timerButton, actionButton;
    public final TextView firstReadingView, secondReadingView, thirdReadingView, fourthReadingView, fifthReadingView, sixthReadingView;
    public final TextView curveText, xyzText, maxLuminText, peakText, redText, greenText, blueText;

    /**
     * The parameters follow the alphabetical order of the ids passed in inflate. For example,
     * chipOne receives R.id.button_10s, chipTwo receives R.id.button_1s, and chipSix receives
     * R.id.button_60s.
     */
    public ActivityRgbToolBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
        @NonNull Chip chipOne, @NonNull Chip chipTwo, @NonNull Chip chipThree,
        @NonNull Chip chipFour, @NonNull Chip chipFive, @NonNull Chip chipSix,
        @NonNull PreviewView previewView, @NonNull MaterialButton materialButton,
        @NonNull MaterialCardView materialCard, @NonNull CardView cardOne,
        @NonNull CardView cardTwo, @NonNull Button secondButton, @NonNull TextView textOne,
        @NonNull Button thirdButton, @NonNull TextView textTwo, @NonNull TextView textThree,
        @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
        @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
        @NonNull NumberPicker numberPickerOne, @NonNull NumberPicker numberPickerTwo,
        @NonNull NumberPicker numberPickerThree, @NonNull Button fourthButton,
        @NonNull TextView textTen, @NonNull ProgressBar progressOne,
        @NonNull ProgressBar progressTwo, @NonNull Button fifthButton,
        @NonNull TextView textEleven, @NonNull TextView textTwelve, @NonNull Button sixthButton,
        @NonNull Button seventhButton, @NonNull Switch firstSwitch, @NonNull EditText inputField,
        @NonNull TextView textThirteen, @NonNull TextView textFourteen,
        @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull Switch secondSwitch,
        @NonNull TextView textSeventeen, @NonNull TextView textEighteen,
        @NonNull TextView textNineteen) {
        this.firstButton = firstButton;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.chipFive = chipFive;
        this.chipSix = chipSix;
        this.previewView = previewView;
        this.materialButton = materialButton;
        this.materialCard = materialCard;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.secondButton = secondButton;
        this.textOne = textOne;
        this.thirdButton = thirdButton;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.numberPickerOne = numberPickerOne;
        this.numberPickerTwo = numberPickerTwo;
        this.numberPickerThree = numberPickerThree;
        this.fourthButton = fourthButton;
        this.textTen = textTen;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.fifthButton = fifthButton;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.firstSwitch = firstSwitch;
        this.inputField = inputField;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.secondSwitch = secondSwitch;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.rootView = rootView;
        // Chained assignment: both names get firstSwitch, the view from R.id.switch_frequency.
        this.customIntervalSwitch = this.intervalSwitch = firstSwitch;
        // customIntervalInput and intervalOptions are the same EditText, from R.id.text_frequency.
        this.customIntervalInput = inputField;
        this.intervalOptions = inputField;
        // intervalTitle is textSeven, filled from R.id.minimalvaluetext.
        this.intervalTitle = textSeven;
        // statsSwitch is secondSwitch, filled from R.id.timeswitch.
        this.statsSwitch = secondSwitch;
        // statsPanel, sampleCountRow and maxRow are the same objects as hoursPicker, minutesPicker
        // and secondsPicker below. Hiding statsPanel therefore also hides the picker from
        // R.id.number_picker_hours.
        this.statsPanel = numberPickerOne;
        this.sampleCountRow = numberPickerTwo;
        this.maxRow = numberPickerThree;
        // minRow, averageRow and medianRow are the text views from R.id.hourtext, R.id.minuttext
        // and R.id.secoundtext.
        this.minRow = textFour;
        this.averageRow = textNine;
        this.medianRow = textTwelve;
        this.hoursPicker = numberPickerOne;
        this.minutesPicker = numberPickerTwo;
        this.secondsPicker = numberPickerThree;
        // Traced through textThree, textEight and textEleven, the countdown texts are the views
        // from R.id.hleft, R.id.minleft and R.id.secleft.
        this.countdownHours = textThree;
        this.countdownMinutes = textEight;
        this.countdownSeconds = textEleven;
        // countdownTitle through countdownDivider are the four views from R.id.timertext1 to
        // R.id.timertext4, in that order.
        this.countdownTitle = textThirteen;
        this.countdownText = textFourteen;
        this.countdownProgress = textFifteen;
        this.countdownDivider = textSixteen;
        // startButton is the view from R.id.start_measurement_button, stopButton the one from
        // R.id.stop_measurements, and startHint the one from R.id.action_button.
        this.startButton = sixthButton;
        this.stopButton = seventhButton;
        this.startHint = firstButton;
        // progressIndicator is progressOne, filled from R.id.progressBar.
        this.progressIndicator = progressOne;
        // mainPanel and intervalPanel are the cards from R.id.card_view_right_board and
        // R.id.card_view_board. runningPanel is the card from R.id.card_view_start, timerPanel is
        // the bar from R.id.progressBar2, and exportPanel is the button from R.id.pdfSave.
        this.mainPanel = cardTwo;
        this.intervalPanel = cardOne;
        this.runningPanel = materialCard;
        this.timerPanel = progressTwo;
        this.exportPanel = fourthButton;
        // Both names hold the MaterialButton from R.id.captureImage.
        this.timerButton = this.actionButton = materialButton;
        // Each reading name shares its view with a second name. For example, fourthReadingView and
        // redText are both textNineteen, filled from R.id.txtRed. curveText is the view from
        // R.id.estimatedLux, and maxLuminText is the one from R.id.perceivedLightness.
        this.firstReadingView = this.curveText = textTwo;
        this.secondReadingView = this.xyzText = textSix;
        this.thirdReadingView = this.maxLuminText = textTen;
        // peakText has no reading-name partner. It is textFive, filled from R.id.kelvinValue.
        this.peakText = textFive;
        this.fourthReadingView = this.redText = textNineteen;
        this.fifthReadingView = this.greenText = textEighteen;
        this.sixthReadingView = this.blueText = textSeventeen;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRgbToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container. The root
        // must be a ConstraintLayout, or the cast on the next call throws ClassCastException.
        View v = inflater.inflate(R.layout.activity_rgb_tool, null, false);
        // findViewById returns null for an id not found in the layout, and that null is stored
        // with no exception. A found view of the wrong class throws ClassCastException at this
        // call, because each result is cast to its parameter type.
        return new ActivityRgbToolBinding((ConstraintLayout) v, v.findViewById(R.id.action_button),
                v.findViewById(R.id.button_10s), v.findViewById(R.id.button_1s), v.findViewById(R.id.button_2s),
                v.findViewById(R.id.button_30s), v.findViewById(R.id.button_5s), v.findViewById(R.id.button_60s),
                v.findViewById(R.id.cameraPreviewView), v.findViewById(R.id.captureImage),
                v.findViewById(R.id.card_view_board), v.findViewById(R.id.card_view_right_board),
                v.findViewById(R.id.card_view_start), v.findViewById(R.id.changeCamera), v.findViewById(R.id.colorSquare),
                v.findViewById(R.id.csv_button), v.findViewById(R.id.estimatedLux), v.findViewById(R.id.hleft),
                v.findViewById(R.id.hourtext), v.findViewById(R.id.kelvinValue), v.findViewById(R.id.luminance),
                v.findViewById(R.id.minimalvaluetext), v.findViewById(R.id.minleft), v.findViewById(R.id.minuttext),
                v.findViewById(R.id.number_picker_hours), v.findViewById(R.id.number_picker_minutes),
                v.findViewById(R.id.number_picker_seconds), v.findViewById(R.id.pdfSave),
                v.findViewById(R.id.perceivedLightness), v.findViewById(R.id.progressBar),
                v.findViewById(R.id.progressBar2), v.findViewById(R.id.reset_measurements), v.findViewById(R.id.secleft),
                v.findViewById(R.id.secoundtext), v.findViewById(R.id.start_measurement_button),
                v.findViewById(R.id.stop_measurements), v.findViewById(R.id.switch_frequency),
                v.findViewById(R.id.text_frequency), v.findViewById(R.id.timertext1), v.findViewById(R.id.timertext2),
                v.findViewById(R.id.timertext3), v.findViewById(R.id.timertext4), v.findViewById(R.id.timeswitch),
                v.findViewById(R.id.txtBlue), v.findViewById(R.id.txtGreen), v.findViewById(R.id.txtRed));
    }
}
