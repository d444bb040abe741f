/*
 * SQLiteOpenHelper for the draft database. On first creation it runs every statement in
 * TableColumnManager's createSqls map, and on upgrade it only constructs a TableColumnManager.
 */
package com.mibetra.baichuan.draft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MsgDBHelper extends SQLiteOpenHelper {
    private Context context;

    public MsgDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            TableColumnManager tCM = new TableColumnManager();
            // One failing statement ends the loop, so it is logged and the statements after it are
            // not run.
            for (String sql : tCM.createSqls.values()) {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            Log.e("draft db", "MsgDB.onCreate.Exception.Err:" + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            new TableColumnManager();
        } catch (Exception e) {
            Log.e("draft db", "MsgDB.onUpgrade.Err:" + e.getMessage());
        }
    }
}
