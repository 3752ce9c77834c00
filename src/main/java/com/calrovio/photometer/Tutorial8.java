/*
 * Eighth tutorial page. onCreate inflates its layout, sets the action bar title and wires exit,
 * next and previous buttons. These open MainActivity, Tutorial9 and Tutorial7 respectively. Each
 * navigation uses a fade and keeps this activity on the back stack.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial8 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This must run before the setup methods, which look up their buttons in this content.
        setContentView(R.layout.activity_toutorial8);
        // getSupportActionBar returns null if the theme has no action bar, so this line relies on
        // the theme supplying one.
        getSupportActionBar().setTitle(R.string.examplecalculator);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit button starts MainActivity over this page instead of finishing it.
                Intent intent = new Intent(Tutorial8.this, MainActivity.class);
                Tutorial8.this.startActivity(intent);
                Tutorial8.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the final page, which wires no next button of its own.
                Intent intent = new Intent(Tutorial8.this, Tutorial9.class);
                Tutorial8.this.startActivity(intent);
                Tutorial8.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial8.this, Tutorial7.class);
                Tutorial8.this.startActivity(intent);
                // Called straight after startActivity so that the fade replaces the default
                // transition.
                Tutorial8.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
