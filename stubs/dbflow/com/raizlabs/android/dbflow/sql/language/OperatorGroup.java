// Stands in for DBFlow 4's OperatorGroup: conditions joined by AND/OR, written in parentheses when nested.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... conditions) {
        return new OperatorGroup().andAll(conditions);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            separators.add(separator);
            conditions.add(condition);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) and(condition);
        return this;
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> conditions) {
        for (SQLOperator condition : conditions) and(condition);
        return this;
    }

    public OperatorGroup orAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) or(condition);
        return this;
    }

    public int size() {
        return conditions.size();
    }

    /** Writes the conditions without surrounding parentheses (a WHERE or ON body). */
    void appendBody(StringBuilder sql, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) sql.append(separators.get(i));
            conditions.get(i).appendConditionToQuery(sql, args);
        }
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append('(');
        appendBody(sql, args);
        sql.append(')');
    }

    public String getQuery() {
        StringBuilder sql = new StringBuilder();
        // The collected values are thrown away, so this text shows ? placeholders where DBFlow 4's
        // getQuery writes the escaped values themselves into the SQL.
        appendBody(sql, new ArrayList<>());
        return sql.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
