// Stands in for DBFlow 4's BaseModelQueriable: the terminals (queryList, querySingle, execute, count...) shared by every statement.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {
    private final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    /** Writes the statement with ? placeholders and adds their values, in order, to args. */
    abstract void appendQuery(StringBuilder sql, List<Object> args);

    abstract boolean isSelect();

    public String getQuery() {
        StringBuilder sql = new StringBuilder();
        // The ? placeholders stay in the text and the collected values are thrown away, so this
        // string is not runnable as it stands; DBFlow 4's getQuery writes the values into the SQL
        // instead.
        appendQuery(sql, new ArrayList<>());
        return sql.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper writable() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query() {
        return query(writable());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(sql, args);
        if (isSelect()) return wrapper.query(sql.toString(), args);
        run(wrapper, sql.toString(), args);
        return null;
    }

    private static long run(DatabaseWrapper wrapper, String sql, List<Object> args) {
        DatabaseStatement statement = wrapper.compileStatement(sql);
        try {
            statement.bindAll(args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public List<T> queryList() {
        return queryList(writable());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        if (cursor == null) return list;
        try {
            InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public T querySingle() {
        return querySingle(writable());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        if (cursor == null) return null;
        try {
            if (!cursor.moveToFirst()) return null;
            InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public FlowQueryList<T> flowQueryList() {
        return new FlowQueryList<>(this);
    }

    public void execute() {
        execute(writable());
    }

    public void execute(DatabaseWrapper wrapper) {
        executeUpdateDelete(wrapper);
    }

    /** Rows changed by an UPDATE or DELETE; a SELECT is run and its cursor closed. */
    public long executeUpdateDelete() {
        return executeUpdateDelete(writable());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(sql, args);
        if (!isSelect()) return run(wrapper, sql.toString(), args);
        FlowCursor cursor = wrapper.query(sql.toString(), args);
        if (cursor != null) cursor.close();
        return 0;
    }

    /** The first column of the first row as a number, 0 without rows (as DBFlow's simpleQueryForLong). */
    public long longValue() {
        return longValue(writable());
    }

    public long longValue(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        if (cursor == null) return 0;
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return longValue();
    }

    public long count(DatabaseWrapper wrapper) {
        return longValue(wrapper);
    }

    public boolean hasData() {
        return longValue() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return longValue(wrapper) > 0;
    }
}
