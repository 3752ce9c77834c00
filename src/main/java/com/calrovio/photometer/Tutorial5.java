/*
 * Fifth tutorial page. onCreate inflates its layout and sets the action bar title, then the setup
 * methods attach click handlers. The exit button goes to MainActivity, the next button to
 * Tutorial6 and the previous button to Tutorial4. Each navigation uses a fade, and none of them
 * finishes this activity.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tutorial5 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = getApplication().getApplicationContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // This must come before the setup calls, because findViewById returns null until a layout
        // is set.
        setContentView(R.layout.activity_toutorial5);
        getSupportActionBar().setTitle(R.string.Photography);

        setupbuttonexit();
        setupbuttonnext();
        setupbuttonprevious();

    }
    void setupbuttonexit(){
        // If the layout lacks this id, b is null and the next line throws.
        Button b =  findViewById(R.id.button47);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tutorial5.this, MainActivity.class);
                Tutorial5.this.startActivity(intent);
                Tutorial5.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonnext(){
        Button b =  findViewById(R.id.button50);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues the chain to Tutorial6. Nothing is passed in the intent's extras.
                Intent intent = new Intent(Tutorial5.this, Tutorial6.class);
                Tutorial5.this.startActivity(intent);
                Tutorial5.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
    void setupbuttonprevious(){
        Button b =  findViewById(R.id.button51);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous button starts Tutorial4 on top of this page, so this page remains
                // on the back stack.
                Intent intent = new Intent(Tutorial5.this, Tutorial4.class);
                Tutorial5.this.startActivity(intent);
                // The fade only applies when it is called immediately after startActivity.
                Tutorial5.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
