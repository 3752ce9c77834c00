/*
 * Settings screen with a bottom navigation bar: onCreate shows the layout, hands each item
 * selection on the bar to a MenuItemSelectListener built with this activity and mode 0, and sets
 * the action bar title to the settings string.
 */
package com.calrovio.photometer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

public class BootomMenu extends AppCompatActivity {

    public final static int DEFAULT_MODE = 0;

    // Listener for the navigation bar
    public final MenuItemSelectListener navListener = new MenuItemSelectListener(this, DEFAULT_MODE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bootom_menu);

        BottomNavigationView navBar = findViewById(R.id.bottom_menu);
        navBar.setOnNavigationItemSelectedListener(navListener);

        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.settings);
    }
}
