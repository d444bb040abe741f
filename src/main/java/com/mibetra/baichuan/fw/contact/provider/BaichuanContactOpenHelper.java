/*
 * Creates and versions the SQLite database behind the contact provider, which holds a single
 * employees table.
 */
package com.mibetra.baichuan.fw.contact.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class BaichuanContactOpenHelper extends SQLiteOpenHelper {

    public BaichuanContactOpenHelper(Context context) {
        // Opens baichuan_contact.db with the default cursor factory at schema version 2; raising
        // this number makes SQLiteOpenHelper call onUpgrade on the next open.
        super(context, "baichuan_contact.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is declared INTEGER PRIMARY KEY, so it aliases the SQLite rowid that inserts return;
        // every other column accepts null.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS employees ("
                        + "_id                      INTEGER PRIMARY KEY, \n"
                        + "employee_id              TEXT,\n"
                        + "partner_signature        TEXT,\n"
                        + "name                     TEXT,\n"
                        + "name_spell               TEXT,\n"
                        + "mobile                   TEXT,\n"
                        + "email                    TEXT,\n"
                        + "gender                   TEXT,\n"
                        + "position                 TEXT,\n"
                        + "department               TEXT,\n"
                        + "profile_image            TEXT,\n"
                        + "is_stop                  INTEGER,\n"
                        + "type                     INTEGER \n"
                        + ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored row, because the table is dropped and then
        // rebuilt with the current schema.
        db.execSQL("DROP TABLE IF EXISTS employees");
        onCreate(db);
    }
}
