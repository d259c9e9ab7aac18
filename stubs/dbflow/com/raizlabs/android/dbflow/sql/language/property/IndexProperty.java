// Stands in for DBFlow 4's IndexProperty: a named index over columns of a table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class IndexProperty<T> {
    private final String indexName;
    private final boolean unique;
    private final Class<T> table;
    private final IProperty[] columns;

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... columns) {
        this.indexName = indexName;
        this.unique = unique;
        this.table = table;
        this.columns = columns;
    }

    public String getIndexName() {
        return QueryBuilder.quoteIfNeeded(indexName);
    }
}
