/*
 * Holds the light map screen's views. Each view is stored once under a numbered name and, for
 * most, again under a second name through chained assignments in the constructor, so both fields
 * point at one view object. There is no inflate or bind here: a caller must find every view itself
 * and pass them in constructor order, where each result TextView comes right before its result
 * card. Only rootView is annotated @NonNull; the other fields hold whatever the caller passes.
 */
package com.calrovio.photometer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.hss.heatmaplib.HeatMap;

/**
 * The light map screen's views, looked up by LightMapTool. The point value of corner N is the
 * TextView after its marker card, so resultText1 is the instruction line.
 */
public final class ActivityLightmapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    public final Button lightmapButton1, lightmapButton2, lightmapButton3, lightmapButton4, lightmapButton5;
    public final TextView resultText1, resultText2, resultText3, resultText4, resultText5;
    public final CardView resultCard1, resultCard2, resultCard3, resultCard4, resultCard5;
    public final TextView statusText, valueText, unitLabel;
    public final Button actionButton1, actionButton2;
    public final HeatMap heatMap;
    public final CardView heatMapCard;
    public final Button controlButton1, controlButton2, controlButton3;

    // The same views under the names the click listener and the PDF export use.
    public final TextView instructionText, currentValue;
    public final TextView firstPointValue, secondPointValue, thirdPointValue, fourthPointValue, fifthPointValue;
    public final CardView firstPointMarker, secondPointMarker, thirdPointMarker, fourthPointMarker, fifthPointMarker;
    /**
     * These are typed View rather than by the class of the view they point at, so code using them
     * can call only View methods without a cast.
     */
    public final View mapHeader, mapLegend, mapFooter;
    public final Button generateButton;

    public ActivityLightmapBinding(@NonNull ConstraintLayout rootView, Button lightmapButton1,
            Button lightmapButton2, Button lightmapButton3, Button lightmapButton4, Button lightmapButton5,
            TextView resultText1, CardView resultCard1, TextView resultText2, CardView resultCard2,
            TextView resultText3, CardView resultCard3, TextView resultText4, CardView resultCard4,
            TextView resultText5, CardView resultCard5, TextView statusText, TextView valueText,
            TextView unitLabel, Button actionButton1, Button actionButton2, HeatMap heatMap,
            CardView heatMapCard, Button controlButton1, Button controlButton2, Button controlButton3) {
        this.rootView = rootView;
        this.lightmapButton1 = lightmapButton1;
        this.lightmapButton2 = lightmapButton2;
        this.lightmapButton3 = lightmapButton3;
        this.lightmapButton4 = lightmapButton4;
        this.lightmapButton5 = lightmapButton5;
        // A chained assignment stores the same reference in both fields, so setText through
        // instructionText shows up in resultText1, and the reverse.
        this.resultText1 = this.instructionText = resultText1;
        this.resultCard1 = this.firstPointMarker = resultCard1;
        this.resultText2 = this.firstPointValue = resultText2;
        this.resultCard2 = this.secondPointMarker = resultCard2;
        this.resultText3 = this.secondPointValue = resultText3;
        this.resultCard3 = this.thirdPointMarker = resultCard3;
        this.resultText4 = this.thirdPointValue = resultText4;
        this.resultCard4 = this.fourthPointMarker = resultCard4;
        this.resultText5 = this.fourthPointValue = resultText5;
        this.resultCard5 = this.fifthPointMarker = resultCard5;
        // statusText and fifthPointValue are one TextView, so writing the fifth point's value
        // replaces whatever status is shown there, and the reverse.
        this.statusText = this.fifthPointValue = statusText;
        this.valueText = this.currentValue = valueText;
        this.unitLabel = unitLabel;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.heatMap = heatMap;
        this.heatMapCard = heatMapCard;
        // generateButton is controlButton1, so a click listener set through either name replaces
        // one set through the other.
        this.controlButton1 = this.generateButton = controlButton1;
        this.controlButton2 = controlButton2;
        this.controlButton3 = controlButton3;
        // The header, legend and footer names point at the heat map card and the two action
        // buttons. Hiding mapLegend, for example, hides actionButton1.
        this.mapHeader = heatMapCard;
        this.mapLegend = actionButton1;
        this.mapFooter = actionButton2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
