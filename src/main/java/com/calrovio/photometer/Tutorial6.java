/*
 * Sixth tutorial page. onCreate inflates its layout, sets the action bar title and wires three
 * buttons. button47 starts MainActivity, button50 starts Tutorial7 and button51 starts Tutorial5.
 * Every start is paired with a fade-in and fade-out.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial6 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This inflates the views that the setup methods below look up, so it must come first.
        setContentView(R.layout.activity_toutorial6);
        // getSupportActionBar is null without a theme action bar, so this call depends on the
        // theme supplying one.
        getSupportActionBar().setTitle(R.string.Greenhouse);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit button starts MainActivity and does not finish this page, so this page
                // stays on the back stack.
                Intent intent = new Intent(Tutorial6.this, MainActivity.class);
                Tutorial6.this.startActivity(intent);
                Tutorial6.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial6.this, Tutorial7.class);
                Tutorial6.this.startActivity(intent);
                // This must follow startActivity directly for the fade to replace the default
                // transition.
                Tutorial6.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backward navigation launches Tutorial5 with a plain intent and does not finish
                // this page.
                Intent intent = new Intent(Tutorial6.this, Tutorial5.class);
                Tutorial6.this.startActivity(intent);
                Tutorial6.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
