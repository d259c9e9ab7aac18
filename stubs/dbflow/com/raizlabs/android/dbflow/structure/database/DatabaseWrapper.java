// Stands in for DBFlow 4's DatabaseWrapper: the open android.database.sqlite database handed to queries and transactions.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * DBFlow 4 declares DatabaseWrapper as an interface that AndroidDatabase implements; here it is
 * one concrete class over an SQLiteDatabase, and its query taking a list of bound values has no
 * DBFlow counterpart.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(query, selectionArgs));
    }

    /** Runs a query whose arguments are bound with their own SQLite types (long, double, text, null). */
    public FlowCursor query(String query, final List<Object> args) {
        Cursor cursor = database.rawQueryWithFactory((db, driver, editTable, program) -> {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                int index = i + 1;
                if (value == null) program.bindNull(index);
                else if (value instanceof Double || value instanceof Float) program.bindDouble(index, ((Number) value).doubleValue());
                else if (value instanceof Number) program.bindLong(index, ((Number) value).longValue());
                else program.bindString(index, value.toString());
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query, null, null);
        return FlowCursor.from(cursor);
    }
}
