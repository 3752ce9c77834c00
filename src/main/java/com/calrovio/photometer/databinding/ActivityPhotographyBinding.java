package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The views of activity_photography that PhotographyTool passes in, each set once in the
 * constructor. PhotographySolar, ShareClickListener and SolarClickListener read several of them
 * under other names; those names are kept as further fields holding the same views.
 */
public final class ActivityPhotographyBinding {

    @NonNull
    public final Button solarActionButton;

    /** Also read as manualPanel. */
    @NonNull
    public final CardView optionalCard;

    /** Also read as evText. */
    @NonNull
    public final TextView infoText;

    /** Also read as evDecreaseButton and evMinusButton. */
    @NonNull
    public final Button incidentUpButton;

    /** Also read as evIncreaseButton and evPlusButton. */
    @NonNull
    public final Button incidentDownButton;

    /** Also read as measureButton and freezeButton. */
    @NonNull
    public final Button centerButton;

    /** Also read as apertureText. */
    @NonNull
    public final TextView centerText;

    @NonNull
    public final Button detailsButton;

    /** Also read as evGauge. */
    @NonNull
    public final HalfGauge gauge;

    /** Also read as isoDecreaseButton. */
    @NonNull
    public final Button isoDownButton;

    /** Also read as isoDecreaseFiveButton. */
    @NonNull
    public final Button isoFastDownButton;

    /** Also read as isoIncreaseButton. */
    @NonNull
    public final Button isoUpButton;

    /** Also read as isoIncreaseFiveButton. */
    @NonNull
    public final Button isoFastUpButton;

    @NonNull
    public final TextView isoText;

    @NonNull
    public final Button solarToggleButton;

    /** Also read as exposurePanel. */
    @NonNull
    public final CardView bottomCard;

    /** Also read as lightText. */
    @NonNull
    public final TextView bottomText;

    /** Also read as valueSlider and exposureSlider. */
    @NonNull
    public final NumberPicker picker;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Spinner lightSourceSpinner;

    /** Also read as shutterMinusButton. */
    @NonNull
    public final Button spotUpButton;

    /** Also read as shutterPlusButton. */
    @NonNull
    public final Button spotDownButton;

    /** Also read as shutterView and shutterText. */
    @NonNull
    public final TextView switchLabel;

    /** Also read as autoSwitch and meteringText. */
    @NonNull
    public final Switch meteringSwitch;

    public final CardView manualPanel;
    public final TextView evText;
    public final Button evDecreaseButton;
    public final Button evMinusButton;
    public final Button evIncreaseButton;
    public final Button evPlusButton;
    public final Button measureButton;
    public final Button freezeButton;
    public final TextView apertureText;
    public final HalfGauge evGauge;
    public final Button isoDecreaseButton;
    public final Button isoDecreaseFiveButton;
    public final Button isoIncreaseButton;
    public final Button isoIncreaseFiveButton;
    public final CardView exposurePanel;
    public final TextView lightText;
    public final NumberPicker valueSlider;
    public final NumberPicker exposureSlider;
    public final Button shutterMinusButton;
    public final Button shutterPlusButton;
    public final TextView shutterView;
    public final TextView shutterText;
    public final Switch autoSwitch;
    public final Switch meteringText;

    public ActivityPhotographyBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button solarActionButton, @NonNull CardView optionalCard,
        @NonNull TextView infoText, @NonNull Button incidentUpButton,
        @NonNull Button incidentDownButton, @NonNull Button centerButton,
        @NonNull TextView centerText, @NonNull Button detailsButton, @NonNull HalfGauge gauge,
        @NonNull Button isoDownButton, @NonNull Button isoFastDownButton,
        @NonNull Button isoUpButton, @NonNull Button isoFastUpButton, @NonNull TextView isoText,
        @NonNull Button solarToggleButton, @NonNull CardView bottomCard,
        @NonNull TextView bottomText, @NonNull NumberPicker picker, @NonNull Button shareButton,
        @NonNull Spinner lightSourceSpinner, @NonNull Button spotUpButton,
        @NonNull Button spotDownButton, @NonNull TextView switchLabel,
        @NonNull Switch meteringSwitch) {
        this.solarActionButton = solarActionButton;
        this.optionalCard = this.manualPanel = optionalCard;
        this.infoText = this.evText = infoText;
        this.incidentUpButton = this.evDecreaseButton = this.evMinusButton = incidentUpButton;
        this.incidentDownButton = this.evIncreaseButton = this.evPlusButton = incidentDownButton;
        this.centerButton = this.measureButton = this.freezeButton = centerButton;
        this.centerText = this.apertureText = centerText;
        this.detailsButton = detailsButton;
        this.gauge = this.evGauge = gauge;
        this.isoDownButton = this.isoDecreaseButton = isoDownButton;
        this.isoFastDownButton = this.isoDecreaseFiveButton = isoFastDownButton;
        this.isoUpButton = this.isoIncreaseButton = isoUpButton;
        this.isoFastUpButton = this.isoIncreaseFiveButton = isoFastUpButton;
        this.isoText = isoText;
        this.solarToggleButton = solarToggleButton;
        this.bottomCard = this.exposurePanel = bottomCard;
        this.bottomText = this.lightText = bottomText;
        this.picker = this.valueSlider = this.exposureSlider = picker;
        this.shareButton = shareButton;
        this.lightSourceSpinner = lightSourceSpinner;
        this.spotUpButton = this.shutterMinusButton = spotUpButton;
        this.spotDownButton = this.shutterPlusButton = spotDownButton;
        this.switchLabel = this.shutterView = this.shutterText = switchLabel;
        this.meteringSwitch = this.autoSwitch = this.meteringText = meteringSwitch;
    }
}
