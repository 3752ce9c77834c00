/*
 * Seventh tutorial page. onCreate inflates this page's layout, sets the action bar title, then
 * calls three setup methods. They bind exit to MainActivity, next to Tutorial8 and previous to
 * Tutorial6. Each click starts the target activity and applies a fade, leaving this page on the
 * back stack.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial7 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // The setup calls depend on this layout being set, since their findViewById lookups search
        // only the inflated views.
        setContentView(R.layout.activity_toutorial7);
        getSupportActionBar().setTitle(R.string.lightmap1);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial7.this, MainActivity.class);
                Tutorial7.this.startActivity(intent);
                Tutorial7.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        // Every page layout that wires a next button must define this button50 id, or b is null
        // here.
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent has no extras or flags, so Tutorial8 opens in its default state.
                Intent intent = new Intent(Tutorial7.this, Tutorial8.class);
                Tutorial7.this.startActivity(intent);
                Tutorial7.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This page is not finished, so it stays on the back stack beneath Tutorial6.
                Intent intent = new Intent(Tutorial7.this, Tutorial6.class);
                Tutorial7.this.startActivity(intent);
                // The default transition is overridden here, which only works straight after
                // startActivity.
                Tutorial7.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
