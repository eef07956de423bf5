/*
 * Defines a local SQLite table of employee id and name pairs, with static helpers to create it,
 * insert a row, delete all rows and count rows. Callers pass in either an open SQLiteDatabase or
 * the SQLiteOpenHelper that owns it.
 */
package com.lantetix.milap.database.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PublicTable {

    public static final String TABLE_NAME = "PublicTable";

    public static final String _AUTO_ID = "_autoId";
    public static final String EMPLOYEE_ID = "EmployeeId";
    public static final String EMPLOYEE_NAME = "EmployeeName";

    private static final String CREATE_TABLE = " CREATE TABLE " + TABLE_NAME + " (" +
            _AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            EMPLOYEE_ID + " TEXT NOT NULL, " +
            EMPLOYEE_NAME + " TEXT NOT NULL " + ");";

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row or the call throws. Both NOT NULL
     * text columns must be present in values.
     */
    public static long insertData(ContentValues values, SQLiteDatabase db) {
        long result = -1;
        try {
            result = db.insert(TABLE_NAME, "", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void clearTable(SQLiteOpenHelper sqLiteOpenHelper) {
        String DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
        sqLiteOpenHelper.getWritableDatabase().execSQL(DELETE_TABLE);
    }


    /**
     * Counts by loading every row into a cursor; an empty table, or a null cursor, yields 0.
     */
    public static int count(SQLiteOpenHelper sqLiteOpenHelper) {
        int count = 0;
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            count = cursor.getCount();
        }
        if (cursor != null) cursor.close();
        return count;
    }


}
