// Stands in for DBFlow 4's Join: an INNER or LEFT OUTER JOIN with its ON conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public final class Join<J, T> {
    private final From<T> from;
    private final Class<J> table;
    private final String type;
    private final OperatorGroup on = OperatorGroup.clause();

    Join(From<T> from, Class<J> table, String type) {
        this.from = from;
        this.table = table;
        this.type = type;
    }

    /**
     * ON is the only join condition here; DBFlow 4's Join also has using() and as().
     */
    public From<T> on(SQLOperator... conditions) {
        on.andAll(conditions);
        return from;
    }

    void appendJoin(StringBuilder sql, List<Object> args) {
        sql.append(' ').append(type).append(' ').append(FlowManager.getTableName(table));
        if (on.size() > 0) {
            sql.append(" ON ");
            on.appendBody(sql, args);
        }
    }
}
