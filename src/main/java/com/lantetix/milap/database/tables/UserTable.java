/*
 * Keeps a local copy of the user's profile in one SQLite table. insertData writes a row from a
 * UserProfileResponseModel, getUserData rebuilds a model from the first row, and the update
 * methods change one column on every row. Nothing in the schema limits the table to one row, so a
 * second insert adds a second row; getUserData then still reads only the first, and the updates
 * change both. The column names are private, so all access goes through these static methods.
 */
package com.lantetix.milap.database.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lantetix.milap.response.model.UserProfileResponseModel;
import com.lantetix.milap.utils.LogUtility;
import com.lantetix.milap.utils.MyAnalytics;

public class UserTable {

    public static final String TABLE_NAME = "UserTable";

    private static final String FIELD_ID = "Id";
    private static final String FIELD_USER_IMAGE = "UserImage";
    private static final String FIELD_NAME = "Name";
    private static final String FIELD_MOBILE_NO = "MobileNumber";
    private static final String FIELD_GENDER = "Gender";
    private static final String FIELD_EMAIL = "Email";
    private static final String FIELD_ZONE_NAME = "ZoneName";
    private static final String FIELD_UNIT_NAME = "UnitName";
    private static final String FIELD_DEPARTMENT_NAME = "DepartmentName";
    private static final String FIELD_DESIGNATION_NAME = "DesignationName";
    private static final String FIELD_CATEGORY_NAME = "CategoryName";


    /**
     * Every profile column is nullable TEXT, so a model with missing fields still inserts. Id is
     * the only column the database fills itself.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
            FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
            FIELD_USER_IMAGE + " TEXT ," +
            FIELD_NAME + " TEXT ," +
            FIELD_MOBILE_NO + " TEXT ," +
            FIELD_GENDER + " TEXT ," +
            FIELD_EMAIL + " TEXT ," +
            FIELD_ZONE_NAME + " TEXT ," +
            FIELD_UNIT_NAME + " TEXT ," +
            FIELD_DEPARTMENT_NAME + " TEXT ," +
            FIELD_DESIGNATION_NAME + " TEXT ," +
            FIELD_CATEGORY_NAME + " TEXT " +
            " )";


    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Maps the model's getters onto columns. ZoneName and UnitName are not put, so they stay NULL
     * in the new row. Any failure is only printed, and the finally block closes the database
     * handle whether or not the insert worked.
     */
    public static void insertData(UserProfileResponseModel data, SQLiteOpenHelper databaseHelper) {

        SQLiteDatabase db = null;
        try {

            db = databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(FIELD_USER_IMAGE, data.getProfilePic());
            values.put(FIELD_NAME, data.getEmployeeName());
            values.put(FIELD_MOBILE_NO, data.getMobileNumber());
            values.put(FIELD_GENDER, data.getGender());
            values.put(FIELD_EMAIL, data.getEmailID());
            values.put(FIELD_DEPARTMENT_NAME, data.getEmpDpt());
            values.put(FIELD_DESIGNATION_NAME, data.getEmpDsg());
            values.put(FIELD_CATEGORY_NAME, data.getCategoryName());

            // insert returns the new row id, or -1 on failure, and that value is only logged.
            long id = db.insert(TABLE_NAME, null, values);
            LogUtility.printDebugMsg("Count : " + id);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * Returns null when the table is empty. Otherwise it reads only the row the cursor lands on
     * first and copies its eight profile columns into a new model, leaving zone and unit unset.
     */
    public static UserProfileResponseModel getUserData(SQLiteOpenHelper databaseHelper) {

        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        UserProfileResponseModel data = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String userImage = cursor.getString(cursor.getColumnIndex(FIELD_USER_IMAGE));
            String userName = cursor.getString(cursor.getColumnIndex(FIELD_NAME));
            String mobileNo = cursor.getString(cursor.getColumnIndex(FIELD_MOBILE_NO));
            String gender = cursor.getString(cursor.getColumnIndex(FIELD_GENDER));
            String email = cursor.getString(cursor.getColumnIndex(FIELD_EMAIL));
            String deptName = cursor.getString(cursor.getColumnIndex(FIELD_DEPARTMENT_NAME));
            String desgName = cursor.getString(cursor.getColumnIndex(FIELD_DESIGNATION_NAME));
            String catName = cursor.getString(cursor.getColumnIndex(FIELD_CATEGORY_NAME));

            data = new UserProfileResponseModel();
            data.setProfilePic(userImage);
            data.setEmployeeName(userName);
            data.setMobileNumber(mobileNo);
            data.setGender(gender);
            data.setEmailID(email);
            data.setEmpDpt(deptName);
            data.setEmpDsg(desgName);
            data.setCategoryName(catName);
        }

        cursor.close();

        return data;
    }

    /**
     * The null where clause makes this update every row, which in a one-row table is the stored
     * profile. Failures are printed and reported to MyAnalytics instead of thrown.
     */
    public static void updateMobileNo(String mobileNo, SQLiteOpenHelper databaseHelper) {
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FIELD_MOBILE_NO, mobileNo);
            db.update(TABLE_NAME, values, null, null);

        } catch (Exception e) {
            e.printStackTrace();
            MyAnalytics.trackException(e);
        }
    }

    /**
     * Same pattern as updateMobileNo, applied to the UserImage column.
     */
    public static void updateImageUrl(String imageUrl, SQLiteOpenHelper databaseHelper) {
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FIELD_USER_IMAGE, imageUrl);
            db.update(TABLE_NAME, values, null, null);

        } catch (Exception e) {
            e.printStackTrace();
            MyAnalytics.trackException(e);
        }
    }

    /**
     * Deletes the rows but keeps the table. Because Id uses AUTOINCREMENT, new Ids do not restart
     * at 1.
     */
    public static void clearTable(SQLiteOpenHelper databaseHelper) {
        String DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
        databaseHelper.getWritableDatabase().execSQL(DELETE_TABLE);
    }


    /**
     * Same full-scan count as PublicTable.count: 0 for an empty table, otherwise the number of
     * rows.
     */
    public static int count(SQLiteOpenHelper databaseHelper) {
        int count = 0;
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            count = cursor.getCount();
        }
        if (cursor != null) cursor.close();
        return count;
    }
}
