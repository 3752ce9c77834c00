/*
 * Wires the hub's thirteen buttons and its bottom navigation. LightMeasureTool_ViewBinding fills
 * the option fields from the decor view. The first ten buttons then get a
 * MemoryActionClickListener in mode 2, each with its own ToolConfig preset, and the last three get
 * a NavigationClickListener numbered 0 to 2. openTool starts an activity with a fade, and
 * openActivity passes its intent straight on to it.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The light tools hub: ten room presets open UniversalToolActivity, the other three buttons the
 * indoor plants tool, the info screen and Memory. The bottom navigation leads back to the main
 * screen or on to Pro.
 */
public class LightMeasureTool extends AppCompatActivity {
    public static final int defaultValue = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * These fields stay null until LightMeasureTool_ViewBinding assigns them in onCreate, and the
     * setOnClickListener calls below depend on that.
     */
    Button option1, option2, option3, option4, option5, option6, option7, option8, option9, option10,
            option11, option12, option13;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_measure_tool);
        // Must run after setContentView, because the views it looks up exist only once the layout
        // is inflated, and before the listeners are attached.
        new LightMeasureTool_ViewBinding(this, getWindow().getDecorView());

        option1.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.BATHROOM));
        option2.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.DINNER));
        option3.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.OFFICE));
        option4.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.AQUASCAPE));
        option5.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.WORKSHOP));
        option6.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.READING));
        option7.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.KITCHEN));
        option8.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.SCHOOL));
        option9.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.HOTEL));
        option10.setOnClickListener(new MemoryActionClickListener(2, this, ToolConfig.STAIRWAYS));
        option11.setOnClickListener(new NavigationClickListener(this, 0));
        option12.setOnClickListener(new NavigationClickListener(this, 1));
        option13.setOnClickListener(new NavigationClickListener(this, 2));

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // m3 is shown as this screen's item, in the same way that MainActivity marks m1.
        navigation.getMenu().findItem(R.id.m3).setChecked(true);
        navigation.setOnNavigationItemSelectedListener(new MenuItemSelectListener(this, 1));
    }

    /** Opens a tool screen with a fade. */
    public void openTool(Intent intent) {
        startActivity(intent);
        // The fade replaces the default transition, and it has to follow startActivity to apply to
        // that start.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void openActivity(Intent intent) {
        // Both entry points start activities in the same way.
        openTool(intent);
    }
}
