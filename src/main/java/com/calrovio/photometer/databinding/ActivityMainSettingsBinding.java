/*
 * Holds every view of the settings screen as a final field and builds instances only through bind,
 * because the constructor is private. Both inflate overloads funnel into bind, which looks up
 * sixty ids one after another inside a labeled block. The first absent id breaks out of the block
 * and is reported by name, so every field of a finished instance is non-null. The order of lookups
 * matches the constructor's parameter order, and the root must be the LinearLayout that getRoot
 * returns.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The views of the settings screen (layout activity_main_settings), under the names
 * SettingsActivity and its listeners use; SettingsActivity_ViewBinding maps the older ids.
 */
public final class ActivityMainSettingsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; bind casts the view it receives to LinearLayout,
     * so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.textView34, and valueView from R.id.textView33. Lookup order follows the
     * fields, not the id numbers, so textView34 is checked first.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * The eight sensor text fields come from ids textView124 through textView146, in rising order.
     * Only the ids tie them to fields, so a layout edit that swaps two of these ids swaps what
     * each field points at, and bind raises no error because both are TextViews.
     */
    @NonNull
    public final TextView sensorNameText;

    @NonNull
    public final TextView sensorVendorText;

    @NonNull
    public final TextView sensorRangeText;

    @NonNull
    public final TextView sensorVersionText;

    @NonNull
    public final TextView sensorTypeText;

    @NonNull
    public final TextView sensorResolutionText;

    @NonNull
    public final TextView sensorPowerText;

    @NonNull
    public final TextView sensorMinDelayText;

    /**
     * Bound from textView150, while deviceNameText comes from the lower textView147, so here the
     * field order does not follow the id numbers.
     */
    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView deviceNameText;

    /**
     * Bound from switch_calibrate_mode_multiplier. This and the other Switch fields are
     * android.widget.Switch, so the view in the layout must be that class or extend it, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final Switch calibrationSwitch;

    @NonNull
    public final TextView modeLabel;

    @NonNull
    public final TextView calibrationFirstLabel;

    @NonNull
    public final TextView calibrationSecondLabel;

    /**
     * This is the number picker class from com.shawnlin.numberpicker, not
     * android.widget.NumberPicker, so the view at number_picker_multiplier must be of that library
     * class.
     */
    @NonNull
    public final NumberPicker calibrationPicker;

    /**
     * Bound from seekBar2_multiplier, and calibrationPreviewText after it from textView11.
     */
    @NonNull
    public final SeekBar calibrationSeekBar;

    @NonNull
    public final TextView calibrationPreviewText;

    @NonNull
    public final TextView calibrationThirdLabel;

    @NonNull
    public final TextView calibrationFourthLabel;

    /**
     * Bound from editText4, and calibrationButton after it from button33.
     */
    @NonNull
    public final EditText calibrationInput;

    @NonNull
    public final Button calibrationButton;

    @NonNull
    public final TextView calibrationFifthLabel;

    /**
     * Each of the three result fields sits between two numbered labels, in both the field order
     * and the lookup order: Fifth, Result1, Sixth, Result2, Seventh, Result3, Eighth.
     */
    @NonNull
    public final TextView calibrationResult1;

    @NonNull
    public final TextView calibrationSixthLabel;

    @NonNull
    public final TextView calibrationResult2;

    @NonNull
    public final TextView calibrationSeventhLabel;

    @NonNull
    public final TextView calibrationResult3;

    @NonNull
    public final TextView calibrationEighthLabel;

    @NonNull
    public final Button calibrationSecondButton;

    @NonNull
    public final TextView calibrationNinthLabel;

    @NonNull
    public final Button calibrationThirdButton;

    @NonNull
    public final TextView calibrationTenthLabel;

    /**
     * Bound from button31, between calibrationTenthLabel and calibrationEleventhLabel.
     */
    @NonNull
    public final Button freezeButton;

    @NonNull
    public final TextView calibrationEleventhLabel;

    @NonNull
    public final TextView calibrationTwelfthLabel;

    /**
     * Bound from switch_metrics, and rgbSwitch and insightSwitch after it from switchRGB and
     * switchInsight.
     */
    @NonNull
    public final Switch metricSwitch;

    @NonNull
    public final TextView metricText;

    @NonNull
    public final Switch rgbSwitch;

    @NonNull
    public final Switch insightSwitch;

    /**
     * Bound from cardViewDevPro, and the boxSwitch field below it from switchDevPro.
     */
    @NonNull
    public final CardView premiumCard;

    @NonNull
    public final Switch boxSwitch;

    /**
     * Bound from switch1.
     */
    @NonNull
    public final Switch darkModeSwitch;

    @NonNull
    public final Button primaryActionButton;

    @NonNull
    public final Button secondaryActionButton;

    /**
     * loginCard and accountCard are separate ids, and bind requires both to exist in the layout.
     */
    @NonNull
    public final CardView loginCard;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final CardView accountCard;

    /**
     * Typed ImageView, so any ImageView subclass at R.id.profileImage fits.
     */
    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userEmailText;

    @NonNull
    public final Button extraButton;

    @NonNull
    public final Button donateButton;

    /**
     * Bound from button35, unlike secondaryAccountButton, which has an id of its own name.
     */
    @NonNull
    public final Button primaryAccountButton;

    @NonNull
    public final Button secondaryAccountButton;

    /**
     * Bound from cardViewWidget, and firstLinkCard from cardView39.
     */
    @NonNull
    public final CardView optionsCard;

    @NonNull
    public final CardView firstLinkCard;

    @NonNull
    public final CardView secondLinkCard;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view at
     * R.id.toolbar must be that class.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityMainSettingsBinding(@NonNull LinearLayout rootView, TextView titleView, TextView valueView, TextView sensorNameText, TextView sensorVendorText, TextView sensorRangeText, TextView sensorVersionText, TextView sensorTypeText, TextView sensorResolutionText, TextView sensorPowerText, TextView sensorMinDelayText, TextView appVersionText, TextView deviceNameText, Switch calibrationSwitch, TextView modeLabel, TextView calibrationFirstLabel, TextView calibrationSecondLabel, NumberPicker calibrationPicker, SeekBar calibrationSeekBar, TextView calibrationPreviewText, TextView calibrationThirdLabel, TextView calibrationFourthLabel, EditText calibrationInput, Button calibrationButton, TextView calibrationFifthLabel, TextView calibrationResult1, TextView calibrationSixthLabel, TextView calibrationResult2, TextView calibrationSeventhLabel, TextView calibrationResult3, TextView calibrationEighthLabel, Button calibrationSecondButton, TextView calibrationNinthLabel, Button calibrationThirdButton, TextView calibrationTenthLabel, Button freezeButton, TextView calibrationEleventhLabel, TextView calibrationTwelfthLabel, Switch metricSwitch, TextView metricText, Switch rgbSwitch, Switch insightSwitch, CardView premiumCard, Switch boxSwitch, Switch darkModeSwitch, Button primaryActionButton, Button secondaryActionButton, CardView loginCard, Button signInButton, CardView accountCard, ImageView profileImage, TextView userNameText, TextView userEmailText, Button extraButton, Button donateButton, Button primaryAccountButton, Button secondaryAccountButton, CardView optionsCard, CardView firstLinkCard, CardView secondLinkCard, Toolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.sensorNameText = sensorNameText;
        this.sensorVendorText = sensorVendorText;
        this.sensorRangeText = sensorRangeText;
        this.sensorVersionText = sensorVersionText;
        this.sensorTypeText = sensorTypeText;
        this.sensorResolutionText = sensorResolutionText;
        this.sensorPowerText = sensorPowerText;
        this.sensorMinDelayText = sensorMinDelayText;
        this.appVersionText = appVersionText;
        this.deviceNameText = deviceNameText;
        this.calibrationSwitch = calibrationSwitch;
        this.modeLabel = modeLabel;
        this.calibrationFirstLabel = calibrationFirstLabel;
        this.calibrationSecondLabel = calibrationSecondLabel;
        this.calibrationPicker = calibrationPicker;
        this.calibrationSeekBar = calibrationSeekBar;
        this.calibrationPreviewText = calibrationPreviewText;
        this.calibrationThirdLabel = calibrationThirdLabel;
        this.calibrationFourthLabel = calibrationFourthLabel;
        this.calibrationInput = calibrationInput;
        this.calibrationButton = calibrationButton;
        this.calibrationFifthLabel = calibrationFifthLabel;
        this.calibrationResult1 = calibrationResult1;
        this.calibrationSixthLabel = calibrationSixthLabel;
        this.calibrationResult2 = calibrationResult2;
        this.calibrationSeventhLabel = calibrationSeventhLabel;
        this.calibrationResult3 = calibrationResult3;
        this.calibrationEighthLabel = calibrationEighthLabel;
        this.calibrationSecondButton = calibrationSecondButton;
        this.calibrationNinthLabel = calibrationNinthLabel;
        this.calibrationThirdButton = calibrationThirdButton;
        this.calibrationTenthLabel = calibrationTenthLabel;
        this.freezeButton = freezeButton;
        this.calibrationEleventhLabel = calibrationEleventhLabel;
        this.calibrationTwelfthLabel = calibrationTwelfthLabel;
        this.metricSwitch = metricSwitch;
        this.metricText = metricText;
        this.rgbSwitch = rgbSwitch;
        this.insightSwitch = insightSwitch;
        this.premiumCard = premiumCard;
        this.boxSwitch = boxSwitch;
        this.darkModeSwitch = darkModeSwitch;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.loginCard = loginCard;
        this.signInButton = signInButton;
        this.accountCard = accountCard;
        this.profileImage = profileImage;
        this.userNameText = userNameText;
        this.userEmailText = userEmailText;
        this.extraButton = extraButton;
        this.donateButton = donateButton;
        this.primaryAccountButton = primaryAccountButton;
        this.secondaryAccountButton = secondaryAccountButton;
        this.optionsCard = optionsCard;
        this.firstLinkCard = firstLinkCard;
        this.secondLinkCard = secondLinkCard;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no parent layout params are applied
        // to the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false still gives the root layout params
        // built from parent, so its XML width and height take effect, and it leaves attaching to
        // the check below.
        View root = inflater.inflate(R.layout.activity_main_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. Attaching happens before bind, so a bind failure leaves the
            // root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainSettingsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup and left unchanged on break, so after the block it holds
        // exactly the id that was not found.
        int id;
        // A statement label. The String of the same name below lives in a different namespace, so
        // the two do not clash.
        missingId: {
            id = R.id.textView34;
            // findChildViewById is generic, so the assignment casts to the declared type. A view
            // of a different class under this id throws ClassCastException here rather than
            // breaking out.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                // Skips every later lookup and the return and goes straight to the error below.
                // Example: if textView34 exists but textView33 does not, id is R.id.textView33
                // when that break runs, and the message names it.
                break missingId;
            }
            id = R.id.textView33;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.textView124;
            TextView sensorNameText = ViewBindings.findChildViewById(rootView, id);
            if (sensorNameText == null) {
                break missingId;
            }
            id = R.id.textView126;
            TextView sensorVendorText = ViewBindings.findChildViewById(rootView, id);
            if (sensorVendorText == null) {
                break missingId;
            }
            id = R.id.textView135;
            TextView sensorRangeText = ViewBindings.findChildViewById(rootView, id);
            if (sensorRangeText == null) {
                break missingId;
            }
            id = R.id.textView138;
            TextView sensorVersionText = ViewBindings.findChildViewById(rootView, id);
            if (sensorVersionText == null) {
                break missingId;
            }
            id = R.id.textView140;
            TextView sensorTypeText = ViewBindings.findChildViewById(rootView, id);
            if (sensorTypeText == null) {
                break missingId;
            }
            id = R.id.textView142;
            TextView sensorResolutionText = ViewBindings.findChildViewById(rootView, id);
            if (sensorResolutionText == null) {
                break missingId;
            }
            id = R.id.textView144;
            TextView sensorPowerText = ViewBindings.findChildViewById(rootView, id);
            if (sensorPowerText == null) {
                break missingId;
            }
            id = R.id.textView146;
            TextView sensorMinDelayText = ViewBindings.findChildViewById(rootView, id);
            if (sensorMinDelayText == null) {
                break missingId;
            }
            id = R.id.textView150;
            TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }
            id = R.id.textView147;
            TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }
            // The calibration group starts here; its lookups follow the same field order as the
            // constructor's parameters.
            id = R.id.switch_calibrate_mode_multiplier;
            Switch calibrationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSwitch == null) {
                break missingId;
            }
            id = R.id.modeLabel;
            TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
            if (modeLabel == null) {
                break missingId;
            }
            id = R.id.textView15_multiplier;
            TextView calibrationFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationFirstLabel == null) {
                break missingId;
            }
            id = R.id.textView163;
            TextView calibrationSecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSecondLabel == null) {
                break missingId;
            }
            id = R.id.number_picker_multiplier;
            NumberPicker calibrationPicker = ViewBindings.findChildViewById(rootView, id);
            if (calibrationPicker == null) {
                break missingId;
            }
            id = R.id.seekBar2_multiplier;
            SeekBar calibrationSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSeekBar == null) {
                break missingId;
            }
            id = R.id.textView11;
            TextView calibrationPreviewText = ViewBindings.findChildViewById(rootView, id);
            if (calibrationPreviewText == null) {
                break missingId;
            }
            id = R.id.textView156;
            TextView calibrationThirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationThirdLabel == null) {
                break missingId;
            }
            id = R.id.textView159;
            TextView calibrationFourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationFourthLabel == null) {
                break missingId;
            }
            id = R.id.editText4;
            EditText calibrationInput = ViewBindings.findChildViewById(rootView, id);
            if (calibrationInput == null) {
                break missingId;
            }
            id = R.id.button33;
            Button calibrationButton = ViewBindings.findChildViewById(rootView, id);
            if (calibrationButton == null) {
                break missingId;
            }
            id = R.id.textView201;
            TextView calibrationFifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationFifthLabel == null) {
                break missingId;
            }
            id = R.id.calibrationResult1;
            TextView calibrationResult1 = ViewBindings.findChildViewById(rootView, id);
            if (calibrationResult1 == null) {
                break missingId;
            }
            id = R.id.calibrationSixthLabel;
            TextView calibrationSixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSixthLabel == null) {
                break missingId;
            }
            id = R.id.calibrationResult2;
            TextView calibrationResult2 = ViewBindings.findChildViewById(rootView, id);
            if (calibrationResult2 == null) {
                break missingId;
            }
            id = R.id.calibrationSeventhLabel;
            TextView calibrationSeventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSeventhLabel == null) {
                break missingId;
            }
            id = R.id.calibrationResult3;
            TextView calibrationResult3 = ViewBindings.findChildViewById(rootView, id);
            if (calibrationResult3 == null) {
                break missingId;
            }
            id = R.id.calibrationEighthLabel;
            TextView calibrationEighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationEighthLabel == null) {
                break missingId;
            }
            id = R.id.calibrationSecondButton;
            Button calibrationSecondButton = ViewBindings.findChildViewById(rootView, id);
            if (calibrationSecondButton == null) {
                break missingId;
            }
            id = R.id.calibrationNinthLabel;
            TextView calibrationNinthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationNinthLabel == null) {
                break missingId;
            }
            id = R.id.calibrationThirdButton;
            Button calibrationThirdButton = ViewBindings.findChildViewById(rootView, id);
            if (calibrationThirdButton == null) {
                break missingId;
            }
            id = R.id.calibrationTenthLabel;
            TextView calibrationTenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationTenthLabel == null) {
                break missingId;
            }
            id = R.id.button31;
            Button freezeButton = ViewBindings.findChildViewById(rootView, id);
            if (freezeButton == null) {
                break missingId;
            }
            id = R.id.calibrationEleventhLabel;
            TextView calibrationEleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationEleventhLabel == null) {
                break missingId;
            }
            id = R.id.calibrationTwelfthLabel;
            TextView calibrationTwelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (calibrationTwelfthLabel == null) {
                break missingId;
            }
            // A missing id anywhere above means none of these later ids is checked, so one failed
            // bind reports only a single missing view.
            id = R.id.switch_metrics;
            Switch metricSwitch = ViewBindings.findChildViewById(rootView, id);
            if (metricSwitch == null) {
                break missingId;
            }
            id = R.id.metricText;
            TextView metricText = ViewBindings.findChildViewById(rootView, id);
            if (metricText == null) {
                break missingId;
            }
            id = R.id.switchRGB;
            Switch rgbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rgbSwitch == null) {
                break missingId;
            }
            id = R.id.switchInsight;
            Switch insightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (insightSwitch == null) {
                break missingId;
            }
            id = R.id.cardViewDevPro;
            CardView premiumCard = ViewBindings.findChildViewById(rootView, id);
            if (premiumCard == null) {
                break missingId;
            }
            id = R.id.switchDevPro;
            Switch boxSwitch = ViewBindings.findChildViewById(rootView, id);
            if (boxSwitch == null) {
                break missingId;
            }
            id = R.id.switch1;
            Switch darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSwitch == null) {
                break missingId;
            }
            // The two action buttons are looked up before the login and account cards, matching
            // their place in the constructor.
            id = R.id.primaryActionButton;
            Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionButton == null) {
                break missingId;
            }
            id = R.id.secondaryActionButton;
            Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionButton == null) {
                break missingId;
            }
            id = R.id.loginCard;
            CardView loginCard = ViewBindings.findChildViewById(rootView, id);
            if (loginCard == null) {
                break missingId;
            }
            id = R.id.signInButton;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }
            id = R.id.accountCard;
            CardView accountCard = ViewBindings.findChildViewById(rootView, id);
            if (accountCard == null) {
                break missingId;
            }
            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.userNameText;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.userEmailText;
            TextView userEmailText = ViewBindings.findChildViewById(rootView, id);
            if (userEmailText == null) {
                break missingId;
            }
            id = R.id.extraButton;
            Button extraButton = ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }
            id = R.id.donateButton;
            Button donateButton = ViewBindings.findChildViewById(rootView, id);
            if (donateButton == null) {
                break missingId;
            }
            id = R.id.button35;
            Button primaryAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryAccountButton == null) {
                break missingId;
            }
            id = R.id.secondaryAccountButton;
            Button secondaryAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAccountButton == null) {
                break missingId;
            }
            id = R.id.cardViewWidget;
            CardView optionsCard = ViewBindings.findChildViewById(rootView, id);
            if (optionsCard == null) {
                break missingId;
            }
            id = R.id.cardView39;
            CardView firstLinkCard = ViewBindings.findChildViewById(rootView, id);
            if (firstLinkCard == null) {
                break missingId;
            }
            id = R.id.secondLinkCard;
            CardView secondLinkCard = ViewBindings.findChildViewById(rootView, id);
            if (secondLinkCard == null) {
                break missingId;
            }
            // The last lookup, reached only after the other fifty-nine views were found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The only return. rootView is cast to LinearLayout only here, so a root of another
            // type fails with ClassCastException after every lookup has passed.
            return new ActivityMainSettingsBinding((LinearLayout) rootView, titleView, valueView, sensorNameText, sensorVendorText, sensorRangeText, sensorVersionText, sensorTypeText, sensorResolutionText, sensorPowerText, sensorMinDelayText, appVersionText, deviceNameText, calibrationSwitch, modeLabel, calibrationFirstLabel, calibrationSecondLabel, calibrationPicker, calibrationSeekBar, calibrationPreviewText, calibrationThirdLabel, calibrationFourthLabel, calibrationInput, calibrationButton, calibrationFifthLabel, calibrationResult1, calibrationSixthLabel, calibrationResult2, calibrationSeventhLabel, calibrationResult3, calibrationEighthLabel, calibrationSecondButton, calibrationNinthLabel, calibrationThirdButton, calibrationTenthLabel, freezeButton, calibrationEleventhLabel, calibrationTwelfthLabel, metricSwitch, metricText, rgbSwitch, insightSwitch, premiumCard, boxSwitch, darkModeSwitch, primaryActionButton, secondaryActionButton, loginCard, signInButton, accountCard, profileImage, userNameText, userEmailText, extraButton, donateButton, primaryAccountButton, secondaryAccountButton, optionsCard, firstLinkCard, secondLinkCard, toolbar);
        }
        // Reached only through a break. getResourceName turns the id into its package:type/entry
        // name, so the message shows the id's resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
