// Stands in for DBFlow 4's Property: a typed column of a table, with the condition operators the code calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/**
 * Only the listed operators exist in this stub; DBFlow 4's Property also has between, glob,
 * notLike, asc, desc and arithmetic such as plus and minus.
 */
public class Property<T> implements IProperty<Property<T>> {
    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, NameAlias.builder(columnName).build());
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    /** The key of this column in ContentValues. */
    public String getCursorKey() {
        return nameAlias.getQuery();
    }

    @Override
    public String toString() {
        return nameAlias.getFullQuery();
    }

    @Override
    public Property<T> withTable() {
        return new Property<>(table, nameAlias.newBuilder().withTable(FlowManager.getTableName(table)).build());
    }

    @Override
    public Property<T> distinct() {
        return new Property<>(table, nameAlias.newBuilder().keyword("DISTINCT").build());
    }

    @Override
    public Property<T> as(String aliasName) {
        return new Property<>(table, nameAlias.newBuilder().as(aliasName).build());
    }

    protected Operator<T> op() {
        return Operator.op(nameAlias);
    }

    public Operator<T> eq(T value) { return op().eq(value); }
    public Operator<T> eq(IProperty property) { return op().eq(property); }
    public Operator<T> eq(BaseModelQueriable<?> query) { return op().eq(query); }
    public Operator<T> is(T value) { return op().is(value); }
    public Operator<T> notEq(T value) { return op().notEq(value); }
    public Operator<T> notEq(IProperty property) { return op().notEq(property); }
    public Operator<T> isNot(T value) { return op().isNot(value); }
    public Operator<T> greaterThan(T value) { return op().greaterThan(value); }
    public Operator<T> greaterThan(IProperty property) { return op().greaterThan(property); }
    public Operator<T> greaterThanOrEq(T value) { return op().greaterThanOrEq(value); }
    public Operator<T> lessThan(T value) { return op().lessThan(value); }
    public Operator<T> lessThan(IProperty property) { return op().lessThan(property); }
    public Operator<T> lessThanOrEq(T value) { return op().lessThanOrEq(value); }
    public Operator<T> like(String value) { return op().like(value); }
    public Operator<T> isNull() { return op().isNull(); }
    public Operator<T> isNotNull() { return op().isNotNull(); }
    public Operator<T> in(Collection<T> values) { return op().in(values); }
    public Operator<T> in(BaseModelQueriable<?> query) { return op().in(query); }
    public Operator<T> notIn(Collection<T> values) { return op().notIn(values); }
    public Operator<T> notIn(BaseModelQueriable<?> query) { return op().notIn(query); }

    @SafeVarargs
    public final Operator<T> in(T first, T... rest) {
        return op().in(first, rest);
    }

    @SafeVarargs
    public final Operator<T> notIn(T first, T... rest) {
        return op().notIn(first, rest);
    }
}
