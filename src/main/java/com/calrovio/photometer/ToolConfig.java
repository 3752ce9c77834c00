/*
 * Ten fixed lighting presets, each bundling a title and description string resource, a preferences
 * key, and a low and high threshold pair given once in lux and once in foot-candles.
 * UniversalToolActivity picks one by its constant name and builds the gauge's colour bands from
 * the pairs. UniversalSolar compares each reading against them and stores the current lux under
 * the key.
 */
package com.calrovio.photometer;

public enum ToolConfig {
    BATHROOM(R.string.bathroom_title, R.string.bathroom_description, "LUXv3", 150, 300, 14, 28),
    DINNER(R.string.dinner_title, R.string.dinner_description, "LUXv10", 200, 300, 19, 28),
    OFFICE(R.string.office_title, R.string.office_description, "LUXv6", 300, 430, 28, 40),
    AQUASCAPE(R.string.aq_title, R.string.aq_description, "LUXv_Aqua", 1000, 2000, 93, 186),
    WORKSHOP(R.string.ws_title, R.string.ws_description, "LUXv_Work", 500, 750, 50, 75),
    READING(R.string.read_title, R.string.read_description, "LUXv_Read", 300, 500, 30, 50),
    KITCHEN(R.string.kitchen_title, R.string.kitchen_description, "LUXv_Kitchen", 300, 500, 30, 50),
    SCHOOL(R.string.school_title, R.string.school_description, "LUXv_School", 300, 500, 30, 50),
    HOTEL(R.string.hotel_title, R.string.hotel_description, "LUXv_Hotel", 100, 200, 10, 20),
    STAIRWAYS(R.string.stair_title, R.string.stair_description, "LUXv_Stair", 50, 100, 5, 10);

    public final int titleRes;
    public final int descriptionRes;
    public final String prefKey;
    /**
     * A displayed reading above luxHigh counts as good light, above luxLow as middling, and
     * otherwise as low. The foot-candle pair plays the same role when the "metric" preference is
     * 1.
     */
    public final int luxLow;
    public final int luxHigh;
    public final int footCandleLow;
    public final int footCandleHigh;

    ToolConfig(int titleRes, int descriptionRes, String prefKey, int luxLow, int luxHigh, int fcLow, int fcHigh) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.prefKey = prefKey;
        this.luxLow = luxLow;
        this.luxHigh = luxHigh;
        this.footCandleLow = fcLow;
        this.footCandleHigh = fcHigh;
    }
}
