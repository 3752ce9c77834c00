/*
 * Second tutorial page, linked both ways in the chain. onCreate inflates its layout, sets the
 * action bar title from a string resource and wires three buttons. button47 returns to
 * MainActivity, button50 opens Tutorial3 and button51 opens Tutorial1. Each replaces the default
 * transition with a fade.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // The setup calls below depend on this order, since findViewById finds nothing before the
        // content is inflated.
        setContentView(R.layout.activity_toutorial2);
        // getSupportActionBar returns null when the theme supplies no action bar, so this call
        // relies on the activity having one.
        getSupportActionBar().setTitle(R.string.freemodules);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        // The layout must contain a view with this id, or b is null and setOnClickListener throws.
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial2.this, MainActivity.class);
                Tutorial2.this.startActivity(intent);
                Tutorial2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial2.this, Tutorial3.class);
                Tutorial2.this.startActivity(intent);
                // This is called right after startActivity so that the fade applies to this
                // transition.
                Tutorial2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back starts Tutorial1 through a new intent with no flags, and this page is
                // not finished, so it stays on the back stack.
                Intent intent = new Intent(Tutorial2.this, Tutorial1.class);
                Tutorial2.this.startActivity(intent);
                Tutorial2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
