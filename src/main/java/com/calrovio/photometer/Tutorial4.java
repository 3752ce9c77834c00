/*
 * Fourth tutorial page. onCreate inflates its layout, sets the action bar title and wires three
 * navigation buttons. The exit button opens MainActivity, the next button opens Tutorial5 and the
 * previous button opens Tutorial3. Each launch is followed by a fade transition, and the current
 * page is never finished.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial4 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // The button lookups in the setup methods need this content to be in place first.
        setContentView(R.layout.activity_toutorial4);
        // This line throws if the theme provides no action bar, because getSupportActionBar would
        // then return null.
        getSupportActionBar().setTitle(R.string.promodules);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial4.this, MainActivity.class);
                Tutorial4.this.startActivity(intent);
                Tutorial4.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        // button50 is the shared id for the next button across the tutorial layouts.
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial4.this, Tutorial5.class);
                Tutorial4.this.startActivity(intent);
                // Calling this after startActivity swaps the default animation for the platform
                // fade pair.
                Tutorial4.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no flags, and this page is not finished, so it stays on the
                // back stack when Tutorial3 starts.
                Intent intent = new Intent(Tutorial4.this, Tutorial3.class);
                Tutorial4.this.startActivity(intent);
                Tutorial4.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
