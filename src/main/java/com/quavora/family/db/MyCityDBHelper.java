/*
 * SQLite helper for a bundled list of cities. On the first creation of city.db, onCreate builds
 * the city table and inserts every name and pinyin pair from CITIES. getAllCity later reads those
 * rows back, ordered by pinyin, as City objects.
 */
package com.quavora.family.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 城市数据库：随应用带的城市列表，首次打开时写入 city 表
 */
public class MyCityDBHelper extends SQLiteOpenHelper {

    /**
     * 城市名和拼音，两两一组
     */
    private static final String[] CITIES = {
            "鞍山", "anshan", "北京", "beijing", "保定", "baoding", "成都", "chengdu", "长沙", "changsha",
            "重庆", "chongqing", "大连", "dalian", "东莞", "dongguan", "佛山", "foshan", "福州", "fuzhou",
            "广州", "guangzhou", "贵阳", "guiyang", "杭州", "hangzhou", "合肥", "hefei", "哈尔滨", "haerbin",
            "济南", "jinan", "昆明", "kunming", "兰州", "lanzhou", "南京", "nanjing", "南宁", "nanning",
            "宁波", "ningbo", "青岛", "qingdao", "泉州", "quanzhou", "上海", "shanghai", "深圳", "shenzhen",
            "苏州", "suzhou", "沈阳", "shenyang", "天津", "tianjin", "太原", "taiyuan", "武汉", "wuhan",
            "无锡", "wuxi", "西安", "xian", "厦门", "xiamen", "烟台", "yantai", "郑州", "zhengzhou",
            "珠海", "zhuhai"};

    public MyCityDBHelper(Context context) {
        // Schema version 1; onUpgrade has no steps, so a higher number here would leave the
        // existing table and its rows as they are.
        super(context, "city.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE city (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, pinyin TEXT)");
        // Steps by two because CITIES alternates name and pinyin: index i is a name and i + 1 its
        // pinyin, so i = 2 gives 北京 and beijing. The array must keep an even length, or the last i
        // + 1 runs past its end.
        for (int i = 0; i < CITIES.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put("name", CITIES[i]);
            values.put("pinyin", CITIES[i + 1]);
            db.insert("city", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 打开城市库，由 getAllCity 读取
     */
    public MyCityDBHelper getCityDB() {
        return this;
    }

    /**
     * 所有城市，按拼音排序，同一首字母的城市连在一起
     */
    public ArrayList<City> getAllCity() {
        ArrayList<City> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("city", new String[]{"name", "pinyin"}, null, null, null, null, "pinyin");
        while (cursor.moveToNext()) {
            // Column 0 is name and column 1 is pinyin, as requested in the query above, matching
            // the City constructor's argument order.
            list.add(new City(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return list;
    }
}
