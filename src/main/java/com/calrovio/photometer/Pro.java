/*
 * Screen that lists the pro tools and calculators and can show ads. onCreate inflates the layout
 * and reads the app_ads_enabled remote-config flag. It gives each tool button a
 * ProToolClickListener with its own int code, and uses the DonatePref purchase flag to decide
 * which of q and z stays visible. Unless the user has purchased or the flag is off, it calls
 * loadAd on c and requests a full-screen ad; Pro$1 and Pro$1$1 then read and write this activity's
 * public fields.
 */
package com.calrovio.photometer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import adkit.AdLoadRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.b1_2;
import com.calrovio.photometer.databinding.ActivityProBinding;

import androidx.core.content.ContextCompat;

import interstitial.FullScreenAd;

import app.multiplex.MultiAdapter;

import remoteconfig.ConfigSettings;
import remoteconfig.ConfigTask;
import remoteconfig.RemoteConfig;

public class Pro extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultValue = 0;
    public ActivityProBinding binding;
    public Intent nextIntent;
    public SharedPreferences prefs;
    /**
     * Written to prefs under "lastMilis" by Pro$1$1 when the full-screen ad is dismissed.
     */
    public long lastAdMillis = 0;
    /**
     * Each entry must be granted before onRequestPermissionsResult hands RgbTool.class to b1_2.p.
     */
    @SuppressLint("InlinedApi")
    public final String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Null until Pro$1 stores a loaded ad, and reset to null after a load failure or when the ad
     * is dismissed.
     */
    public zzbpz interstitialAd;
    public AdLoadRequest adRequest;

    //Remote config
    public RemoteConfig remoteConfig;
    public boolean adsEnabled = false;


    public enum ProClasses {
        customModuleTool,GreenhouseTool,PhotographyTool,PhotographyCameraActivity,SolarIntensityTool,LightMapTool,RgbTool,FishkeepingTool,AudioTonesTool,AmbientLightTool,TaskTypesActivity,
        CalculatorPPFD,CalculatorLumen,CalculatorCandela,CalculatorWatts,CalculatorExposure,CalculatorFootCandle,CalculatorDaylightEstimator,Pro,Donate, contrastAndShadow,flicker,
        LightAlarmTool,
        SunlightShadeComparator
    }
    public ProClasses selectedModule = ProClasses.Pro;


    @Override
    public final void onBackPressed()
    {
        // Does not call super, so the default back handling does not run; MainActivity.class and
        // fade animations go to b1_2.p instead.
        b1_2.p(Pro.this, MainActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //onCreate
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Remote config
        RemoteConfig this_remoteConfig = RemoteConfig.getInstance();
        this.remoteConfig = this_remoteConfig;
        // The Task returned here is not awaited, so refresh() and the flag read below run straight
        // after it is submitted.
        Tasks.call(this_remoteConfig.executor, new ConfigTask(0, this_remoteConfig, new ConfigSettings(
                new ConfigSettings())));
        remoteConfig.refresh();
        // Read once here; nothing in this class reads the flag again later.
        adsEnabled = remoteConfig.getBoolean("app_ads_enabled");

        // The codes across this method are distinct and cover 0 to 24 once each, including q (9),
        // feedback (18) and z (19).
        binding.proGreenhouseButton.setOnClickListener(new ProToolClickListener(this,22));
        binding.proPhotographyButton.setOnClickListener(new ProToolClickListener(this,24));
        binding.proCustomModuleButton.setOnClickListener(new ProToolClickListener(this,7));
        binding.proCameraButton.setOnClickListener(new ProToolClickListener(this,5));
        binding.proSolarIntensityButton.setOnClickListener(new ProToolClickListener(this,6));
        binding.proLightMapButton.setOnClickListener(new ProToolClickListener(this,8));
        binding.proFishkeepingButton.setOnClickListener(new ProToolClickListener(this,23));

        binding.proRgbButton.setOnClickListener(new ProToolClickListener(this,11));
        binding.proAudioTonesButton.setOnClickListener(new ProToolClickListener(this,12));
        binding.proAmbientLightButton.setOnClickListener(new ProToolClickListener(this,4));
        binding.proSunlightShadeButton.setOnClickListener(new ProToolClickListener(this,10));
        binding.q.setOnClickListener(new ProToolClickListener(this,9));
        binding.proTaskTypesButton.setOnClickListener(new ProToolClickListener(this,16));
        binding.proPpfdButton.setOnClickListener(new ProToolClickListener(this,15));
        binding.proLumenButton.setOnClickListener(new ProToolClickListener(this,13));
        binding.proCandelaButton.setOnClickListener(new ProToolClickListener(this,20));
        binding.proWattsButton.setOnClickListener(new ProToolClickListener(this,21));


        binding.proExposureButton.setOnClickListener(new ProToolClickListener(this,1));
        binding.proFootCandleButton.setOnClickListener(new ProToolClickListener(this,17));
        binding.proContrastButton.setOnClickListener(new ProToolClickListener(this,2));
        binding.proFlickerButton.setOnClickListener(new ProToolClickListener(this,3));
        binding.proLightAlarmButton.setOnClickListener(new ProToolClickListener(this,14));
        binding.proDaylightButton.setOnClickListener(new ProToolClickListener(this,0));


        // Assigned before the ad load below because Pro$1$1 writes lastMilis through this field
        // when the ad is dismissed.
        prefs = getApplication().getApplicationContext().getSharedPreferences(getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        binding.proFeedbackButton.setOnClickListener(new ProToolClickListener(this,18));

        // Exactly one of z and q is hidden, and both keep their click listeners.
        if(isPurchased()){
            binding.z.setVisibility(View.GONE);
        }else{
            binding.q.setVisibility(View.GONE);
        }

        binding.z.setOnClickListener(new ProToolClickListener(this,19));

        //navigation
        binding.proBottomNavigation.getMenu().findItem(R.id.m4).setChecked(true);
        binding.proBottomNavigation.setOnNavigationItemSelectedListener(new MenuItemSelectListener(this,3));

        //Ads
        if(!isPurchased() && adsEnabled){
            MobileAds.a(Pro.this, new ResetTask(1) );
            adRequest = new AdLoadRequest(new MultiAdapter(5));
            binding.c.loadAd(adRequest);
            // The same request object is used here and for c; Pro$1 receives the result.
            FullScreenAd.load(Pro.this, getResources().getString(R.string.full_screen_ad_id),
                    adRequest, new Pro$1(this));
        }

    }

    public final boolean isPurchased(){
        // Mode 0 is Context.MODE_PRIVATE; a missing "purchase" key reads as false, so the user is
        // treated as not purchased.
        SharedPreferences donatePref = getApplicationContext().getSharedPreferences("DonatePref", 0);
        return donatePref.getBoolean("purchase", false);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Pro.this is needed because the parameter named permissions shadows the field, and
            // grant state is checked with ContextCompat instead of grantResults.
            for(String permission:Pro.this.permissions){
                if (ContextCompat.checkSelfPermission(Pro.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The first permission not granted shows its name and a denial toast, then
                    // returns, so later entries are not checked and b1_2.p is not called.
                    Toast.makeText(Pro.this, permission, Toast.LENGTH_LONG).show();
                    Toast.makeText(Pro.this, R.string.permisin_denied, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            b1_2.p(Pro.this, RgbTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onPause() {
        // c gets pause, resume and destroy before the superclass call, even when the ad block in
        // onCreate was skipped.
        binding.c.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        binding.c.resume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        binding.c.destroy();
        super.onDestroy();
    }


}
