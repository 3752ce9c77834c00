/*
 * Third tutorial page, in the middle of the chain. onCreate inflates this page's layout, sets the
 * action bar title and then wires three buttons. The exit button starts MainActivity, the next
 * button starts Tutorial4 and the previous button starts Tutorial2. Every launch uses a fade-in
 * and fade-out pair.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial3 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This must come before the three setup methods, which look up their buttons in this
        // layout.
        setContentView(R.layout.activity_toutorial3);
        getSupportActionBar().setTitle(R.string.freemodules2);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        // The same id, button47, serves as the exit button on every tutorial page, so each page
        // layout must define it.
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial3.this, MainActivity.class);
                Tutorial3.this.startActivity(intent);
                Tutorial3.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next step in the chain. No data is attached to the intent, so Tutorial4
                // starts from its own resources alone.
                Intent intent = new Intent(Tutorial3.this, Tutorial4.class);
                Tutorial3.this.startActivity(intent);
                // The fade replaces the default transition and only takes effect when called
                // straight after startActivity.
                Tutorial3.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This page is not finished, so it remains on the back stack under the Tutorial2
                // started here.
                Intent intent = new Intent(Tutorial3.this, Tutorial2.class);
                Tutorial3.this.startActivity(intent);
                Tutorial3.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
