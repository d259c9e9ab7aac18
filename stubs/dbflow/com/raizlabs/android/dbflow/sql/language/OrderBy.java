// Stands in for DBFlow 4's OrderBy: one ORDER BY term, from a column and direction or from raw text.
package com.raizlabs.android.dbflow.sql.language;

public final class OrderBy {
    private final String query;

    private OrderBy(String query) {
        this.query = query;
    }

    public static OrderBy fromNameAlias(NameAlias column, boolean ascending) {
        return new OrderBy(column.getQuery() + (ascending ? " ASC" : " DESC"));
    }

    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString);
    }

    public String getQuery() {
        return query;
    }

    @Override
    public String toString() {
        return query;
    }
}
