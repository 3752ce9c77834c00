package com.calrovio.photometer;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Locale;

/**
 * Lets the user pick the app language from the radio buttons of languageGroup; LanguageRadioListener
 * maps the checked position to a language code.
 */
public class LanguageChange extends AppCompatActivity {
    public RadioButton selectedButton;
    public RadioGroup languageGroup;

    /** The codes of the buttons, in the order of LanguageRadioListener. */
    private static final String[] CODES = {"en", "cs", "de", "es", "fr", "hi", "in", "it", "ja", "pl",
            "pt", "ru", "th", "tr", "uk", "vi", "zh", "ar", "zh-TW"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change);
        languageGroup = findViewById(R.id.languageGroup);
        // The current language is checked before the listener is attached, so it is not applied again.
        Locale current = getResources().getConfiguration().getLocales().get(0);
        String code = "zh".equals(current.getLanguage()) && "TW".equals(current.getCountry()) ? "zh-TW" : current.getLanguage();
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(code)) {
                languageGroup.check(languageGroup.getChildAt(i).getId());
            }
        }
        languageGroup.setOnCheckedChangeListener(new LanguageRadioListener(this));
    }

    public void setLanguage(String lang) {
        setLanguageAndRegion(lang, "");
    }

    /** Applies the locale to the app's resources and redraws this screen in it. */
    public void setLanguageAndRegion(String lang, String region) {
        Locale locale = new Locale(lang, region);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[] {getApplicationContext().getResources(), getResources()}) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        recreate();
    }
}
