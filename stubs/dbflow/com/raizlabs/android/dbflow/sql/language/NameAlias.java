// Stands in for DBFlow 4's NameAlias: a column name with its optional table, keyword (DISTINCT) and alias.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public final class NameAlias {
    private final String name;
    private final String tableName;
    private final String keyword;
    private final String aliasName;
    private final boolean quote;

    private NameAlias(Builder builder) {
        this.name = builder.name;
        this.tableName = builder.tableName;
        this.keyword = builder.keyword;
        this.aliasName = builder.aliasName;
        this.quote = builder.quote;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /** A name written as given (a function call, an expression), never quoted. */
    public static Builder rawBuilder(String name) {
        return new Builder(name).shouldAddIdentifierToName(false);
    }

    public Builder newBuilder() {
        Builder builder = new Builder(name).shouldAddIdentifierToName(quote);
        builder.tableName = tableName;
        builder.keyword = keyword;
        builder.aliasName = aliasName;
        return builder;
    }

    public String name() {
        return name;
    }

    /** The name as conditions and orderings use it: `table`.`name`. */
    public String getQuery() {
        // DBFlow 4's getQuery gives the alias when one is set; this stub ignores the alias here
        // and always gives the column with its optional table, so a condition or ordering on an
        // aliased property names the column.
        String column = quote ? QueryBuilder.quoteIfNeeded(name) : name;
        return tableName != null ? QueryBuilder.quoteIfNeeded(tableName) + "." + column : column;
    }

    /** The name as a result column: [DISTINCT ]`table`.`name`[ AS `alias`]. */
    public String getFullQuery() {
        String query = getQuery();
        if (keyword != null) query = keyword + " " + query;
        if (aliasName != null) query = query + " AS " + QueryBuilder.quoteIfNeeded(aliasName);
        return query;
    }

    @Override
    public String toString() {
        return getFullQuery();
    }

    public static final class Builder {
        private final String name;
        private String tableName;
        private String keyword;
        private String aliasName;
        private boolean quote = true;

        public Builder(String name) {
            this.name = name;
        }

        public Builder withTable(String tableName) {
            this.tableName = tableName;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder as(String aliasName) {
            this.aliasName = aliasName;
            return this;
        }

        public Builder shouldAddIdentifierToName(boolean quote) {
            this.quote = quote;
            return this;
        }

        public NameAlias build() {
            return new NameAlias(this);
        }
    }
}
