// Stands in for DBFlow 4's Operator: one condition or assignment on a column; values always go out as bound parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class Operator<T> implements SQLOperator {
    private final NameAlias column;
    private final TypeConverter converter;
    private final String operation;
    private final Object value;
    private final int kind;

    private static final int NONE = 0, VALUE = 1, COLUMN = 2, QUERY = 3, VALUES = 4;

    private Operator(NameAlias column, TypeConverter converter, String operation, Object value, int kind) {
        this.column = column;
        this.converter = converter;
        this.operation = operation;
        this.value = value;
        this.kind = kind;
    }

    public static <T> Operator<T> op(NameAlias column) {
        return new Operator<>(column, null, null, null, NONE);
    }

    public static <T> Operator<T> op(NameAlias column, TypeConverter converter) {
        return new Operator<>(column, converter, null, null, NONE);
    }

    private Operator<T> with(String operation, Object value) {
        int kind = value instanceof IProperty ? COLUMN : value instanceof BaseModelQueriable ? QUERY : VALUE;
        return new Operator<>(column, converter, operation, value, kind);
    }

    public Operator<T> eq(T value) { return with("=", value); }
    public Operator<T> eq(IProperty property) { return with("=", property); }
    public Operator<T> eq(BaseModelQueriable<?> query) { return with("=", query); }
    public Operator<T> is(T value) { return with("=", value); }
    public Operator<T> notEq(T value) { return with("!=", value); }
    public Operator<T> notEq(IProperty property) { return with("!=", property); }
    public Operator<T> isNot(T value) { return with("!=", value); }
    public Operator<T> greaterThan(T value) { return with(">", value); }
    public Operator<T> greaterThan(IProperty property) { return with(">", property); }
    public Operator<T> greaterThanOrEq(T value) { return with(">=", value); }
    public Operator<T> lessThan(T value) { return with("<", value); }
    public Operator<T> lessThan(IProperty property) { return with("<", property); }
    public Operator<T> lessThanOrEq(T value) { return with("<=", value); }
    public Operator<T> like(String value) { return with(" LIKE ", value); }
    public Operator<T> isNull() { return new Operator<>(column, converter, " IS NULL", null, NONE); }
    public Operator<T> isNotNull() { return new Operator<>(column, converter, " IS NOT NULL", null, NONE); }

    public Operator<T> in(Collection<T> values) {
        return new Operator<>(column, converter, " IN ", new ArrayList<Object>(values), VALUES);
    }

    @SafeVarargs
    public final Operator<T> in(T first, T... rest) {
        List<Object> values = new ArrayList<>();
        values.add(first);
        values.addAll(Arrays.asList(rest));
        return new Operator<>(column, converter, " IN ", values, VALUES);
    }

    public Operator<T> in(BaseModelQueriable<?> query) {
        return new Operator<>(column, converter, " IN ", query, QUERY);
    }

    public Operator<T> notIn(Collection<T> values) {
        return new Operator<>(column, converter, " NOT IN ", new ArrayList<Object>(values), VALUES);
    }

    @SafeVarargs
    public final Operator<T> notIn(T first, T... rest) {
        List<Object> values = new ArrayList<>();
        values.add(first);
        values.addAll(Arrays.asList(rest));
        return new Operator<>(column, converter, " NOT IN ", values, VALUES);
    }

    public Operator<T> notIn(BaseModelQueriable<?> query) {
        return new Operator<>(column, converter, " NOT IN ", query, QUERY);
    }

    public NameAlias columnName() {
        return column;
    }

    @SuppressWarnings("unchecked")
    private Object toDb(Object model) {
        if (converter != null && model != null) model = converter.getDBValue(model);
        return toDatabaseValue(model);
    }

    /** The value SQLite stores for a model value: booleans as 1/0, UUIDs and enums as text, dates as millis. */
    public static Object toDatabaseValue(Object model) {
        if (model instanceof Boolean) return ((Boolean) model) ? 1L : 0L;
        if (model instanceof UUID || model instanceof Character) return model.toString();
        if (model instanceof Enum) return ((Enum<?>) model).name();
        if (model instanceof Date) return ((Date) model).getTime();
        return model;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append(column.getQuery());
        if (operation == null) return;
        sql.append(operation);
        switch (kind) {
            case VALUE:
                // DBFlow 4 writes the value into the SQL text as an escaped literal; this stub
                // writes ? and appends the converted value to args, so the statement text never
                // carries the value itself.
                sql.append('?');
                args.add(toDb(value));
                break;
            case COLUMN:
                sql.append(((IProperty) value).getNameAlias().getQuery());
                break;
            case QUERY:
                sql.append('(');
                ((BaseModelQueriable<?>) value).appendQuery(sql, args);
                sql.append(')');
                break;
            case VALUES:
                sql.append('(');
                List<?> values = (List<?>) value;
                for (int i = 0; i < values.size(); i++) {
                    sql.append(i == 0 ? "?" : ",?");
                    args.add(toDb(values.get(i)));
                }
                sql.append(')');
                break;
            default:
                break;
        }
    }
}
