/*
 * Last tutorial page. onCreate inflates its layout and sets the action bar title, then wires only
 * two buttons. The exit button opens MainActivity and the previous button opens Tutorial8, both
 * with a fade. There is no setup for a next button, so the chain ends here.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial9 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This comes before the setup calls so that their findViewById lookups find the inflated
        // buttons.
        setContentView(R.layout.activity_toutorial9);
        getSupportActionBar().setTitle(R.string.action_settings);

        setupbuttonexit();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity starts on top of this page, which is not finished and stays on the
                // back stack.
                Intent intent = new Intent(Tutorial9.this, MainActivity.class);
                Tutorial9.this.startActivity(intent);
                Tutorial9.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back launches Tutorial8 with a new intent rather than finishing this page.
                Intent intent = new Intent(Tutorial9.this, Tutorial8.class);
                Tutorial9.this.startActivity(intent);
                Tutorial9.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
