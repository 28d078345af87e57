/*
 * Reads a region hierarchy from the location table: rows with pid 0 are top-level provinces, and
 * rows whose pid equals another row's id are its children. The constructor opens the database once
 * through CityOpenHelper, and each query maps the id, pid, title and key columns into CityBean
 * objects. If the database failed to open, each query returns an empty list instead of throwing.
 */
package com.garlaren.jumpbox.leshangstore.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlaren.jumpbox.leshangstore.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityDao {

    public static final String TABLE_NAME = "location";
    /**
     * Null when opening failed; each query checks it before running SQL.
     */
    private SQLiteDatabase db;

    /**
     * ctx is not used; the database path comes from SplashActivity.DB_PATH inside CityOpenHelper.
     */
    public CityDao(Context ctx) {
        CityOpenHelper helper = new CityOpenHelper();
        db = helper.openSQLite();
    }

    /**
     * 查询省级信息
     */
    public List<CityBean> getProvince() {
        if (db == null) {
            return new ArrayList<>();
        }

        // pid 0 marks top-level rows; the SQL has no placeholders, so an empty argument array is
        // passed.
        String sql = "select * from " + TABLE_NAME + " where pid=0";
        Cursor cursor = db.rawQuery(sql, new String[]{});
        List<CityBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CityBean bean = new CityBean();
            bean.id = cursor.getInt(cursor.getColumnIndex("id"));
            bean.pid = cursor.getInt(cursor.getColumnIndex("pid"));
            // The title column is stored in CityBean.name.
            bean.name = cursor.getString(cursor.getColumnIndex("title"));
            bean.key = cursor.getString(cursor.getColumnIndex("key"));
            list.add(bean);
        }
        cursor.close();

        return list;
    }

    public List<CityBean> getCity(String Pid) {
        if (db == null) {
            return new ArrayList<>();
        }

        // Pid is bound through the placeholder rather than concatenated into the SQL. For example,
        // if a province row has id 5, getCity("5") returns every row whose pid is 5.
        String sql = "select * from " + TABLE_NAME + " where pid =?";
        Cursor cursor = db.rawQuery(sql, new String[]{Pid});
        List<CityBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            CityBean bean = new CityBean();
            bean.id = cursor.getInt(cursor.getColumnIndex("id"));
            bean.pid = cursor.getInt(cursor.getColumnIndex("pid"));
            bean.name = cursor.getString(cursor.getColumnIndex("title"));
            bean.key = cursor.getString(cursor.getColumnIndex("key"));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public List<CityBean> getArea(String Pid) {
        // Areas sit one level below cities in the same table, so the same pid lookup serves both;
        // pass a city id here.
        return getCity(Pid);
    }


}
