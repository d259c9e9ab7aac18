// Stands in for DBFlow 4's Delete: DELETE FROM a table.
package com.raizlabs.android.dbflow.sql.language;

public final class Delete {
    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
