package com.calrovio.photometer.databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds one final reference per view passed to the constructor. None can be replaced later, so a
 * rebuilt view hierarchy needs a new instance.
 */
public final class ActivityMainBinding {

    /**
     * The root layout is kept as a field, so callers can reach the top-level container directly.
     */
    @NonNull
    public final CircularRevealCoordinatorLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final AdView adView;

    /**
     * textOne to textTwentyEight are numbered in the same order as their constructor parameters.
     * The numbers are positions, not meanings.
     */
    @NonNull
    public final TextView textOne;

    /**
     * chipOne to chipEight are also numbered in parameter order, although buttons and cards are
     * interleaved between them.
     */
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

    @NonNull
    public final TubeSpeedometer speedometer;

    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button tenthButton;

    @NonNull
    public final Button eleventhButton;

    /**
     * This is the platform Switch. SwitchCompat is a different class and will not be accepted for
     * these parameters.
     */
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
        // Only stores references. No view is looked up, inflated, checked or modified, so every
        // view must already belong to the hierarchy under rootLayout.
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
}
