/*
 * Splash screen that, when no region database file exists yet, builds it from the bundled
 * region.csv asset and then opens the main page. onCreate fixes DB_PATH first, and loadData later
 * uses it as the sign of whether to import. The import and the start of MainActivity both run on
 * the calling thread, so the splash stays up until the import ends.
 */
package com.garlaren.jumpbox.leshangstore;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import com.garlaren.jumpbox.leshangstore.db.CityDao;
import com.garlaren.jumpbox.leshangstore.ui.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * 启动页:第一次启动时把 assets/region.csv 导入地区数据库,然后进入首页
 */
public class SplashActivity extends BaseActivity {

    private static final String DB_NAME = "region.db";
    /**
     * 地区数据库的路径,db/CityOpenHelper 打开它;在 onCreate 中设置
     */
    public static String DB_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DB_PATH is set before super.onCreate, so the path is filled before any base-class setup
        // runs.
        DB_PATH = getDatabasePath(DB_NAME).getPath();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        // The check is only whether the file exists; when it does, the import is skipped, and
        // either way the main page opens and the splash closes itself.
        if (!new File(DB_PATH).exists()) {
            initRegionDb();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initListener() {
    }

    /**
     * 建 location 表(id, pid, title, key),逐行插入 region.csv(首行是表头)
     */
    private void initRegionDb() {
        SQLiteDatabase db = openOrCreateDatabase(DB_NAME, MODE_PRIVATE, null);
        db.beginTransaction();
        try {
            // key is quoted because KEY is an SQL keyword; id is the integer primary key, so a
            // repeated id in the CSV makes the insert throw.
            db.execSQL("create table " + CityDao.TABLE_NAME + " (id integer primary key, pid integer, title text, \"key\" text)");
            // The insert is compiled once and rebound for every row, rather than building SQL text
            // per line.
            SQLiteStatement insert = db.compileStatement("insert into " + CityDao.TABLE_NAME + " (id, pid, title, \"key\") values (?, ?, ?, ?)");
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("region.csv"), "UTF-8"));
            // The first line is the header and is read and thrown away.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so "1,0,a," gives four columns with an
                // empty last one instead of three.
                String[] cols = line.split(",", -1);
                // Lines with fewer than four fields are skipped, and fields past the fourth are
                // ignored.
                if (cols.length < 4) {
                    continue;
                }
                // Every field is bound as trimmed text; SQLite's column affinity stores numeric
                // text in the integer columns as integers.
                insert.bindString(1, cols[0].trim());
                insert.bindString(2, cols[1].trim());
                insert.bindString(3, cols[2].trim());
                insert.bindString(4, cols[3].trim());
                insert.executeInsert();
            }
            reader.close();
            // The transaction is marked successful only after every line is read, so any exception
            // rolls back the table and all of its rows together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits or rolls back depending on that mark, and the database is
            // closed in every case.
            db.endTransaction();
            db.close();
        }
    }
}
