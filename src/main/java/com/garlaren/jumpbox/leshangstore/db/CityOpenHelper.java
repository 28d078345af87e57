/*
 * Opens the SQLite file at SplashActivity.DB_PATH, creating it if absent, and caches the handle so
 * later calls on the same instance reuse it. If opening throws, the stack trace is printed and
 * null is returned.
 */
package com.garlaren.jumpbox.leshangstore.db;

import android.database.sqlite.SQLiteDatabase;

import com.garlaren.jumpbox.leshangstore.SplashActivity;

import java.io.File;

public class CityOpenHelper {

    /**
     * Each helper caches its own handle, and CityDao creates a new helper per instance, so each
     * CityDao opens its own connection.
     */
    private SQLiteDatabase db;

    //获取数据库对象。
    public SQLiteDatabase openSQLite() {

        /*创建数据库*/
        if (db != null) {
            return db;
        } else {
            try {
                db = SQLiteDatabase.openOrCreateDatabase(new File(SplashActivity.DB_PATH), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // db is still null here if opening threw, so a later call on this helper tries to open
            // again.
            return db;
        }
    }

}
