package com.zenreria.zdzq.util;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zenreria.zdzq.App;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Installs the wallpaper table shipped in assets (bizhi.csv, a header of Bizhi's column names
 * and one row a line) into LitePal's database, where LitePal.where(...).find(Bizhi.class) reads it.
 */
public class SQLHelper {
    private static final String TABLE = "bizhi";
    private static final String DATA = "bizhi.csv";

    /**
     * Creates the table when missing and fills it only while it is empty, so this runs once.
     */
    public void openDatabase() {
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY, type1 TEXT, type2 TEXT,"
                + " title TEXT, smallpicture TEXT, bigpicture TEXT, tags TEXT, dynamic INTEGER DEFAULT 0,"
                + " \"like\" INTEGER DEFAULT 0, islike INTEGER DEFAULT 0, collection INTEGER DEFAULT 0,"
                + " iscollection INTEGER DEFAULT 0, downloadnum INTEGER DEFAULT 0, isdownload INTEGER DEFAULT 0,"
                + " isset INTEGER DEFAULT 0, llmodel_id INTEGER, lljl INTEGER, last_ad_time INTEGER DEFAULT 0, time TEXT)");
        if (DatabaseUtils.queryNumEntries(db, TABLE) > 0) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(DATA), StandardCharsets.UTF_8))) {
            String[] columns = reader.readLine().split(",");
            db.beginTransaction();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty()) {
                        continue;
                    }
                    String[] values = line.split(",", -1);
                    ContentValues row = new ContentValues();
                    for (int i = 0; i < columns.length; i++) {
                        row.put(columns[i], values[i]);
                    }
                    db.insertOrThrow(TABLE, null, row);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }
}
