/*
 * Stores and reads search history rows in the SQLite table "history". insert moves a repeated
 * search term to the newest position by deleting its old rows before inserting, and queryAll and
 * searchAll list entries newest first by descending _id. Each write opens the writable database,
 * works, and closes it. query leaves mDb open so its returned cursor stays usable until closeDB.
 */
package com.quavora.family.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavora.family.bean.SearchHistory;

import java.util.ArrayList;

public class SearchHistoryDao {

    /**
     * Holds the handle from the latest open. closeDB uses it to close whatever query left open.
     */
    public SQLiteDatabase mDb;
    public SearchHistoryDbHelper mHelper;

    public SearchHistoryDao(Context context) {
        mHelper = new SearchHistoryDbHelper(context);
    }

    public boolean insert(ContentValues values) {

        mDb = mHelper.getWritableDatabase();

//        删除重复的历史搜索
        String content = (String) values.get("content");
        // Counts existing rows with the same content to decide whether an older copy must be
        // removed first.
        Cursor cursor = mDb.query("history", null, "content=?", new String[]{content}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0){
            delete(new String[]{content});
            // delete closes mDb, so it is reopened before inserting.
            mDb = mHelper.getWritableDatabase();
        }

        long insert = mDb.insert("history", null, values);

        mDb.close();
        // SQLiteDatabase.insert returns -1 on failure, so false means the row was not stored.
        return insert > 0;
    }

    /**
     * Returns the number of rows removed and closes the database afterwards.
     */
    public int delete(String whereClause, String[] whereArgs) {

        mDb = mHelper.getWritableDatabase();
        int delete = mDb.delete("history", whereClause, whereArgs);
        mDb.close();
        return delete;
    }

    public int delete(String[] whereArgs) {

        mDb = mHelper.getWritableDatabase();
        int delete = mDb.delete("history", "content = ?", whereArgs);
        mDb.close();
        return delete;
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {

        // Closes any handle still open from an earlier query before opening a new one, so only one
        // is held at a time.
        closeDB();

        mDb = mHelper.getWritableDatabase();
        Cursor cursor = mDb.query("history", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        // The database stays open for this cursor. The caller must close the cursor and then call
        // closeDB.
        return cursor;
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs) {

        return query(columns, selection, selectionArgs, null, null, null, null);
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs, String orderBy) {

        return query(columns, selection, selectionArgs, null, null, orderBy, null);
    }

    /**
     * 查询所有搜索历史，最新的在前
     *
     * @return
     */
    public Cursor queryAll() {

        // _id grows with each insert, so ordering it descending puts the most recent search first.
        // A re-searched term gets a new _id and moves to the top.
        return query(new String[]{"*"}, null, null, "_id desc");
    }



    public ArrayList<SearchHistory> searchAll() {

        ArrayList<SearchHistory> mList = new ArrayList<>();
        Cursor cursor = queryAll();

        // Builds one SearchHistory per row from its content column, keeping the newest-first
        // order.
        while (cursor.moveToNext()) {

            cursor.getInt(cursor.getColumnIndex("_id"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            SearchHistory mSearchHistory = new SearchHistory(content);
            mList.add(mSearchHistory);
        }

        cursor.close();
        // Closes the handle that query left open for the cursor.
        closeDB();

        return mList;
    }

    public int deleteAll() {

        mDb = mHelper.getWritableDatabase();
        // A null where clause removes every row, and the return value is the number deleted.
        int delete = mDb.delete("history", null, null);
        mDb.close();
        return delete;
    }

    public void closeDB() {

        if (mDb != null) {
            mDb.close();
            // Setting mDb to null keeps a later closeDB from closing the same handle twice.
            mDb = null;
        }
    }
}
