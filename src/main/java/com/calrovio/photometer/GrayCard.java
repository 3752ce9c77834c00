package com.calrovio.photometer;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * White-balance help opened by PhotographyTool's gray card button (ShareClickListener mode 9): how
 * to meter and set white balance with an 18 % gray card, next to a swatch of that gray.
 */
public class GrayCard extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grey_card_tool);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.gray_card_title);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow goes back to PhotographyTool.
        onBackPressed();
        return true;
    }
}
