/*
 * First page of a chain of tutorial screens. onCreate inflates the page layout and sets the action
 * bar title, then attaches click handlers to two buttons. One button returns to MainActivity and
 * the other opens Tutorial2, each with a fade animation.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This must run before the setup calls below, because findViewById only searches the
        // layout inflated here.
        setContentView(R.layout.activity_toutorial1);
        getSupportActionBar().setTitle(R.string.mainactivity);

        setupbuttonexit();
        setupbuttonnext();

    }
    void setupbuttonexit(){
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current page is not finished, so it stays on the back stack beneath the
                // screen started here.
                Intent intent = new Intent(Tutorial1.this, MainActivity.class);
                Tutorial1.this.startActivity(intent);
                Tutorial1.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to the next page. This first page wires no button that goes backward.
                Intent intent = new Intent(Tutorial1.this, Tutorial2.class);
                Tutorial1.this.startActivity(intent);
                Tutorial1.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
