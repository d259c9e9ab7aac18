// Stands in for DBFlow 4's FlowCursor: a Cursor with by-name reads that fall back to a default when absent or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * DBFlow 4's FlowCursor also has boolean, short, blob and boxed float and double readers by column
 * name, which this stub does not have.
 */
public class FlowCursor extends CursorWrapper {
    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * A null cursor gives null here, whereas DBFlow 4's from wraps any cursor that is not already
     * a FlowCursor, null included.
     */
    public static FlowCursor from(Cursor cursor) {
        if (cursor == null || cursor instanceof FlowCursor) return (FlowCursor) cursor;
        return new FlowCursor(cursor);
    }

    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? null : getString(index);
    }

    public String getStringOrDefault(String columnName, String defaultValue) {
        int index = present(columnName);
        return index == -1 ? defaultValue : getString(index);
    }

    public long getLongOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0L : getLong(index);
    }

    public Long getLongOrDefault(String columnName, Long defaultValue) {
        int index = present(columnName);
        return index == -1 ? defaultValue : Long.valueOf(getLong(index));
    }

    public Integer getIntOrDefault(String columnName, Integer defaultValue) {
        int index = present(columnName);
        return index == -1 ? defaultValue : Integer.valueOf(getInt(index));
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0 : getInt(index);
    }

    public float getFloatOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0f : getFloat(index);
    }

    public double getDoubleOrDefault(String columnName) {
        int index = present(columnName);
        return index == -1 ? 0d : getDouble(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public String getStringOrDefault(int index, String defaultValue) {
        return index == -1 || isNull(index) ? defaultValue : getString(index);
    }
}
