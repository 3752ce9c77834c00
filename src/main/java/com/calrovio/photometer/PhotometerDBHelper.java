/*
 * Opens or creates PhotometerDB.db at schema version 4 through SQLiteOpenHelper, which calls
 * onCreate only when the database does not exist yet. onCreate builds the single assets table from
 * the PhotometerDBContract names; onUpgrade and onDowngrade have empty bodies, so a version change
 * leaves the stored table as it is.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhotometerDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "PhotometerDB.db";
    private static final int DATABASE_VERSION = 4;


    public PhotometerDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // _ID as INTEGER PRIMARY KEY aliases SQLite's rowid; name, date and the two location
        // columns are TEXT and the statistics INTEGER, though SQLite type affinity still accepts
        // other values.
        String CREATE_TABLE = "CREATE TABLE " + PhotometerDBContract.ValueEntry.TABLE_NAME + " (" +
                PhotometerDBContract.ValueEntry._ID + " INTEGER PRIMARY KEY," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME1 + " TEXT," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME7 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME8 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME9 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME4 + " TEXT," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME5 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME6 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME10 + " INTEGER," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME11 + " TEXT," +
                PhotometerDBContract.ValueEntry.COLUMN_NAME12 + " TEXT)";

        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Overriding with an empty body keeps SQLiteOpenHelper's default downgrade behaviour, which
     * throws, from running.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
