/*
 * Exposes the app database's PublicTable through a content provider at CONTENT_URI. query reads
 * that table directly with the caller's projection, selection and sort order, whatever URI is
 * asked for. insert stores a row and returns its URI. delete and update change nothing and report
 * zero rows, and getType returns null.
 */
package com.lantetix.milap.utils.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lantetix.milap.database.DatabaseHelper;
import com.lantetix.milap.database.tables.PublicTable;
import com.lantetix.milap.utils.AppConstant;

/**
 * Shares the signed-in employee's name and id (PublicTable) with apps that hold the
 * READ_DATABASE permission.
 */
public class MilapProvider extends ContentProvider {

    /**
     * Built from the authority and table name in AppConstant, so it must match the authority the
     * provider is registered under.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AppConstant.CONTENT_PROVIDER_URL
            + "/" + AppConstant.CONTENT_PROVIDER_TABLE_NAME);

    @Override
    public boolean onCreate() {
        // Nothing is set up at creation; each query or insert gets the helper through
        // DatabaseHelper.getInstance.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The URI argument is not used, and grouping and having are passed as null.
        return DatabaseHelper.getInstance(getContext()).getReadableDatabase().query(
                PublicTable.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = PublicTable.insertData(values,
                DatabaseHelper.getInstance(getContext()).getWritableDatabase());
        // A negative id means the insert failed, and null is returned. An id of 5 gives
        // CONTENT_URI followed by "/5".
        return id < 0 ? null : ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
