/*
 * Holds one saved measurement, as built by Memory.loadMemories from the "assets" table: a numeric
 * row id and ten string fields, each with a getter and a setter. Numbers such as the maximum,
 * average and sample count stay in the string form they were read in, and the adapter shows them
 * as they are.
 */
package com.calrovio.photometer;

public class MemoryData {
    /**
     * The row's _id from the "assets" table.
     */
    private long valueId;
    private String valueName;
    private String valueMax;
    private String valueAverage;
    private String valueMin;
    private String valueDate;
    private String valueEnd;
    private String valueMedian;
    private String valueSample;
    private String valueLocationEnabled;
    private String valueLocation;

    /**
     * The parameters follow the order in which Memory.loadMemories reads the columns. Ten of them
     * are adjacent Strings, so a swapped argument compiles and silently puts a value in the wrong
     * field.
     */
    public MemoryData(long valueId, String valueName, String valueMax, String valueAverage, String valueMin, String valueDate, String valueEnd, String valueMedian, String valueSample, String valueLocationEnabled, String valueLocation) {
        this.valueId = valueId;
        this.valueName = valueName;
        this.valueMax = valueMax;
        this.valueAverage = valueAverage;
        this.valueMin = valueMin;
        this.valueDate = valueDate;
        this.valueEnd = valueEnd;
        this.valueMedian = valueMedian;
        this.valueSample = valueSample;
        this.valueLocationEnabled = valueLocationEnabled;
        this.valueLocation = valueLocation;
    }

    /**
     * Defaults: id 0, every text field empty, and a location flag of "no". MemoryListAdapter shows
     * the location only for "yes", so a default item hides it.
     */
    public MemoryData() {
        valueId = 0L;
        valueName = "";
        valueMax = "";
        valueAverage = "";
        valueMin = "";
        valueDate = "";
        valueEnd = "";
        valueMedian = "";
        valueSample = "";
        valueLocationEnabled = "no";
        valueLocation = "";
    }

    public String getValueAverage() {
        return valueAverage;
    }

    public String getValueDate() {
        return valueDate;
    }

    public String getValueEnd() {
        return valueEnd;
    }

    public long getValueId() {
        return valueId;
    }

    public String getValueLocation() {
        return valueLocation;
    }

    /**
     * MemoryListAdapter calls equals on this value during binding, so it must not be null there.
     */
    public String getValueLocationEnabled() {
        return valueLocationEnabled;
    }

    public String getValueMax() {
        return valueMax;
    }

    public String getValueMedian() {
        return valueMedian;
    }

    public String getValueMin() {
        return valueMin;
    }

    public String getValueName() {
        return valueName;
    }

    public String getValueSample() {
        return valueSample;
    }

    public void setValueAverage(String valueAverage) {
        this.valueAverage = valueAverage;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public void setValueEnd(String valueEnd) {
        this.valueEnd = valueEnd;
    }

    public void setValueId(long valueId) {
        this.valueId = valueId;
    }

    public void setValueLocation(String valueLocation) {
        this.valueLocation = valueLocation;
    }

    public void setValueLocationEnabled(String valueLocationEnabled) {
        this.valueLocationEnabled = valueLocationEnabled;
    }

    public void setValueMax(String valueMax) {
        this.valueMax = valueMax;
    }

    public void setValueMedian(String valueMedian) {
        this.valueMedian = valueMedian;
    }

    public void setValueMin(String valueMin) {
        this.valueMin = valueMin;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public void setValueSample(String valueSample) {
        this.valueSample = valueSample;
    }
}
