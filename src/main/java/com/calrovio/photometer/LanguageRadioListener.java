/*
 * Maps the checked radio button in the language group to a locale tag and hands it to the
 * LanguageChange activity. The button is looked up by the checked ID and stored on the activity.
 * Its position in languageGroup picks the language, so the order of children in the group's layout
 * must match the case order here.
 */
package com.calrovio.photometer;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener{

    public final LanguageChange activity;

    public LanguageRadioListener(LanguageChange activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // find which radio button is selected
        activity.selectedButton = (RadioButton) activity.findViewById(checkedId);
        // Positions 0 to 17 pass a language code only, and position 18 also passes region TW. Any
        // other position, including -1 when the button is not a direct child of languageGroup,
        // falls through with no change.
        switch(activity.languageGroup.indexOfChild(activity.selectedButton)) {
            case 0:
                activity.setLanguage("en");
                break;
            case 1:
                activity.setLanguage("cs");
                break;
            case 2:
                activity.setLanguage("de");
                break;
            case 3:
                activity.setLanguage("es");
                break;
            case 4:
                activity.setLanguage("fr");
                break;
            case 5:
                activity.setLanguage("hi");
                break;
            case 6:
                activity.setLanguage("in");
                break;
            case 7:
                activity.setLanguage("it");
                break;
            case 8:
                activity.setLanguage("ja");
                break;
            case 9:
                activity.setLanguage("pl");
                break;
            case 10:
                activity.setLanguage("pt");
                break;
            case 11:
                activity.setLanguage("ru");
                break;
            case 12:
                activity.setLanguage("th");
                break;
            case 13:
                activity.setLanguage("tr");
                break;
            case 14:
                activity.setLanguage("uk");
                break;
            case 15:
                activity.setLanguage("vi");
                break;
            case 16:
                activity.setLanguage("zh");
                break;
            case 17:
                activity.setLanguage("ar");
                break;
            case 18:
                activity.setLanguageAndRegion("zh","TW");
                break;
        }
    }
}
