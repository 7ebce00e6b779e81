/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * does not have. Runs and tests register it and fill it through the ContentResolver: inserting
 * into ContactsContract.Contacts.CONTENT_URI adds a contact (display_name, photo_uri,
 * in_visible_group), inserting into Phone.CONTENT_URI adds a number (contact_id, data1). Queries
 * on the same two uris are answered from an in-memory SQLite database.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

public class DeviceContactsProvider extends ContentProvider {
    /**
     * Only these two uris are known here. The platform provider also serves raw contacts, data and
     * lookup uris, which throw IllegalArgumentException in this stub.
     */
    private static final UriMatcher TABLES = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String[] TABLE_NAMES = {"contacts", "phones"};

    static {
        TABLES.addURI(ContactsContract.AUTHORITY, "contacts", 0);
        TABLES.addURI(ContactsContract.AUTHORITY, "data/phones", 1);
    }

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "display_name TEXT, photo_uri TEXT, in_visible_group INTEGER NOT NULL DEFAULT 1)");
                db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "contact_id INTEGER NOT NULL, data1 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private String table(Uri uri) {
        int match = TABLES.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return TABLE_NAMES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.getWritableDatabase().insertOrThrow(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    /**
     * The platform provider answers with the uri's MIME type, such as the contacts directory type,
     * but this stub gives null for every uri.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
