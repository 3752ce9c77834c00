/*
 * Dispatches taps from the Pro screen's tool buttons, where the constructor's index picks one of
 * twenty-four explicit cases or the default. Most cases share one shape. If pro.isPurchased() is
 * false, the tool is stored in pro.selectedModule and b1_2.o receives pro.prefs, the key
 * proModule, a per-tool string and the activity. If it is true, b1_2.p receives the tool's
 * activity class and the platform fade-in and fade-out animations. Cases 11, 18 and 19 break this
 * pattern.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.b1_2;

public final class ProToolClickListener implements View.OnClickListener {
    public final int index;
    public final Pro pro;

    /**
     * index is fixed per button and selects the branch in onClick; pro supplies the purchase
     * state, selectedModule, prefs and the context for every launch.
     */
    public ProToolClickListener(Pro pro, int index) {
        this.index = index;
        this.pro = pro;
    }

    @Override
    public final void onClick(View view) {
        Pro pro = this.pro;
        // Every case ends in return, so no branch falls through into the next one.
        switch (this.index) {
            case 0: {
                int i = Pro.defaultValue;
                // isPurchased is called again on every tap rather than cached in this listener, so
                // each tap follows the current purchase state.
                if (!pro.isPurchased()) {
                    // Unpurchased path: the tool is kept in pro.selectedModule, and its fixed
                    // string goes to b1_2.o under the key proModule, with pro as the last
                    // argument.
                    pro.selectedModule = Pro.ProClasses.CalculatorDaylightEstimator;
                    b1_2.o(pro.prefs, "proModule", "calculatorDaylightEstimator", pro);
                } else {
                    // Purchased path: only the target class and the fade pair are passed, and
                    // selectedModule and prefs stay untouched.
                    b1_2.p(pro, CalculatorDaylightEstimator.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 1: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.CalculatorExposure;
                    b1_2.o(pro.prefs, "proModule", "calculatorExposure", pro);
                } else {
                    b1_2.p(pro, CalculatorExposure.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 2: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    // For example, an unpurchased tap on index 2 sets selectedModule to
                    // contrastAndShadow and passes the string contrastAndShadow to b1_2.o. A
                    // purchased tap passes ContrastAndShadowTool.class with the fades instead.
                    pro.selectedModule = Pro.ProClasses.contrastAndShadow;
                    b1_2.o(pro.prefs, "proModule", "contrastAndShadow", pro);
                } else {
                    b1_2.p(pro, ContrastAndShadowTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 3: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.FishkeepingTool;
                    b1_2.o(pro.prefs, "proModule", "flicker", pro);
                } else {
                    b1_2.p(pro, FlickerTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 4: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.AmbientLightTool;
                    // The per-tool strings are literals that differ from the class names in
                    // spelling and case, such as ambientlight here. Renaming a class does not
                    // change what is stored under proModule.
                    b1_2.o(pro.prefs, "proModule", "ambientlight", pro);
                } else {
                    // When purchased, index 4 opens AmbientLightTool, the screen whose footcandle
                    // toggle CheckedChangeListener handles.
                    b1_2.p(pro, AmbientLightTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 5: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.PhotographyCameraActivity;
                    b1_2.o(pro.prefs, "proModule", "PhotographyCameraActivity", pro);
                } else {
                    b1_2.p(pro, PhotographyCameraActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 6: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.SolarIntensityTool;
                    b1_2.o(pro.prefs, "proModule", "solarintensity", pro);
                } else {
                    b1_2.p(pro, SolarIntensityTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 7: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    // Index 7 stores customModule while its purchased target is CustomModuleTool,
                    // another case where the stored string is not the class name.
                    pro.selectedModule = Pro.ProClasses.customModuleTool;
                    b1_2.o(pro.prefs, "proModule", "customModule", pro);
                } else {
                    b1_2.p(pro, CustomModuleTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 8: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.LightMapTool;
                    b1_2.o(pro.prefs, "proModule", "lightmap", pro);
                } else {
                    // The purchased target here, LightMapTool, is the host whose unitText
                    // ResetTextClickListener clears.
                    b1_2.p(pro, LightMapTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 9: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    // Index 9 puts Donate behind the purchase check like any tool, unlike index
                    // 19, which opens it for everyone.
                    pro.selectedModule = Pro.ProClasses.Donate;
                    b1_2.o(pro.prefs, "proModule", "donate", pro);
                } else {
                    b1_2.p(pro, Donate.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 10: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.SunlightShadeComparator;
                    b1_2.o(pro.prefs, "proModule", "sunlightShadeComparatorButton", pro);
                } else {
                    b1_2.p(pro, SunlightShadeComparator.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 11: {
                // permissions is read before the purchase check, but only the purchased branch
                // uses it.
                String[] permissions = pro.permissions;
                int i = Pro.defaultValue;
                if (pro.isPurchased()) {
                    // Ask for any missing permission before opening the RGB tool
                    for (String permission : permissions) {
                        // On the first nonzero result, the permission name is shown and ActivityCompat.requestPermissions
                        // gets the whole array with code 1001. The tool does not open on this
                        // click.
                        if (ContextCompat.checkSelfPermission(pro, permission) != 0) {
                            Toast.makeText(pro, permission, Toast.LENGTH_LONG).show();
                            ActivityCompat.requestPermissions(pro, permissions, 1001);
                            return;
                        }
                    }
                    // Reached only once every entry passes checkSelfPermission, so the RGB tool
                    // never opens with a permission missing. An empty array would open it at once.
                    b1_2.p(pro, RgbTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
                // Without a purchase, no permission is checked or requested, and the RGB module is
                // recorded the same way as the other tools.
                pro.selectedModule = Pro.ProClasses.RgbTool;
                b1_2.o(pro.prefs, "proModule", "rgb", pro);
                return;
            }
            case 12: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.AudioTonesTool;
                    b1_2.o(pro.prefs, "proModule", "audiotones", pro);
                } else {
                    b1_2.p(pro, AudioTonesTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 13: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.CalculatorCandela;
                    b1_2.o(pro.prefs, "proModule", "calculatorLumen", pro);
                } else {
                    b1_2.p(pro, CalculatorLumen.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 14: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    // Index 14 records lightalarm, or when purchased opens LightAlarmTool, the
                    // host whose alertAbove flag CheckedChangeListener sets.
                    pro.selectedModule = Pro.ProClasses.LightAlarmTool;
                    b1_2.o(pro.prefs, "proModule", "lightalarm", pro);
                } else {
                    b1_2.p(pro, LightAlarmTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 15: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    // Index 15 follows the same pattern: unpurchased stores CalculatorPPFD and the
                    // string calculatorPPFD, and purchased launches CalculatorPPFD with the fade
                    // pair.
                    pro.selectedModule = Pro.ProClasses.CalculatorPPFD;
                    b1_2.o(pro.prefs, "proModule", "calculatorPPFD", pro);
                } else {
                    b1_2.p(pro, CalculatorPPFD.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 16: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.TaskTypesActivity;
                    b1_2.o(pro.prefs, "proModule", "tasktypes", pro);
                } else {
                    b1_2.p(pro, TaskTypesActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 17: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.CalculatorFootCandle;
                    b1_2.o(pro.prefs, "proModule", "calculatorFootcandle", pro);
                } else {
                    b1_2.p(pro, CalculatorFootCandle.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 18: {
                int i = Pro.defaultValue;
                // Index 18 ignores purchase state and prefs, and hands a VIEW intent for a web
                // form to whatever app handles it.
                pro.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://feedback.example/form")));
                return;
            }
            case 19:
                // Index 19 opens Donate whether or not the user has purchased. It writes donate
                // under proModule itself with apply(), which saves asynchronously, and starts the
                // activity directly instead of going through b1_2.
                pro.selectedModule = Pro.ProClasses.Donate;
                pro.prefs.edit().putString("proModule", "donate").apply();
                pro.startActivity(new Intent(pro, Donate.class));
                // The fade pair is set right after startActivity, using the same animation
                // resources passed to b1_2.p in the other cases.
                pro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 20: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.CalculatorCandela;
                    b1_2.o(pro.prefs, "proModule", "calculatorCandela", pro);
                } else {
                    b1_2.p(pro, CalculatorCandela.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 21: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.CalculatorWatts;
                    b1_2.o(pro.prefs, "proModule", "calculatorWatts", pro);
                } else {
                    b1_2.p(pro, CalculatorWatts.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 22: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.GreenhouseTool;
                    b1_2.o(pro.prefs, "proModule", "greenhouse", pro);
                } else {
                    b1_2.p(pro, GreenhouseTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            case 23: {
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.FishkeepingTool;
                    b1_2.o(pro.prefs, "proModule", "fishkeeping", pro);
                } else {
                    b1_2.p(pro, FishkeepingTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
            default: {
                // Any index without its own case, negatives included, ends here with the
                // photography string and PhotographyTool.
                int i = Pro.defaultValue;
                if (!pro.isPurchased()) {
                    pro.selectedModule = Pro.ProClasses.PhotographyTool;
                    b1_2.o(pro.prefs, "proModule", "photography", pro);
                } else {
                    b1_2.p(pro, PhotographyTool.class, android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return;
            }
        }
    }
}
