// Stands in for DBFlow 4's Update: UPDATE a table, continued by set(...).
package com.raizlabs.android.dbflow.sql.language;

public final class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... assignments) {
        return new Set<>(table, assignments);
    }
}
