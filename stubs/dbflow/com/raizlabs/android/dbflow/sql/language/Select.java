// Stands in for DBFlow 4's Select: SELECT [DISTINCT] columns (all when none are given).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class Select {
    private final IProperty[] properties;
    private boolean distinct;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    void appendHead(StringBuilder sql) {
        sql.append("SELECT ");
        if (distinct) sql.append("DISTINCT ");
        if (properties == null || properties.length == 0) {
            sql.append('*');
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) sql.append(',');
                sql.append(properties[i].getNameAlias().getFullQuery());
            }
        }
        sql.append(' ');
    }
}
