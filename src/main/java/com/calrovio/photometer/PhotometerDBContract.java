/*
 * Column names for the assets table that PhotometerDBHelper creates, with _ID inherited from
 * BaseColumns.
 */
package com.calrovio.photometer;

import android.provider.BaseColumns;

public class PhotometerDBContract {

    public static class ValueEntry implements BaseColumns {
        /**
         * The numeric suffixes on the COLUMN_NAME constants do not follow column order; the string
         * values are what the SQL uses.
         */
        public static final String TABLE_NAME = "assets";
        public static final String COLUMN_NAME1 = "name";
        public static final String COLUMN_NAME7 = "maxvalue";
        public static final String COLUMN_NAME8 = "averagevalue";
        public static final String COLUMN_NAME9 = "minvalue";
        public static final String COLUMN_NAME4= "date";
        public static final String COLUMN_NAME5 = "endvalue";
        public static final String COLUMN_NAME6 = "median";
        public static final String COLUMN_NAME10 = "samplenumber";
        public static final String COLUMN_NAME11 = "location_enabled";
        public static final String COLUMN_NAME12 = "location";


    }

}
