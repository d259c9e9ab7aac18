// Stands in for DBFlow 4's Set: the SET list of an UPDATE, each value bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set<T> extends BaseModelQueriable<T> {
    private final List<SQLOperator> assignments = new ArrayList<>();

    Set(Class<T> table, SQLOperator[] assignments) {
        super(table);
        this.assignments.addAll(Arrays.asList(assignments));
    }

    public Set<T> and(SQLOperator assignment) {
        assignments.add(assignment);
        return this;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        sql.append("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) sql.append(',');
            // Values go into args as bound parameters here, whereas DBFlow 4 writes them as
            // escaped literals into the SQL text.
            assignments.get(i).appendConditionToQuery(sql, args);
        }
    }

    @Override
    boolean isSelect() {
        return false;
    }
}
