/*
 * SQLite helper that creates search_history.db with a single history table of auto-numbered text
 * entries, at version 1 with no upgrade steps.
 */
package com.quavora.family.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库：history 表，_id 自增，所以后搜的排在前面
 */
public class SearchHistoryDbHelper extends SQLiteOpenHelper {

    public SearchHistoryDbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
