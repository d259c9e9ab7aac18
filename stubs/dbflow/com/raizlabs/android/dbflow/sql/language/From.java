// Stands in for DBFlow 4's From: the FROM part (table and joins) of a SELECT or DELETE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public final class From<T> extends BaseModelQueriable<T> {
    private final Object head;
    private final List<Join<?, T>> joins = new ArrayList<>();

    From(Object head, Class<T> table) {
        super(table);
        this.head = head;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * Only INNER and LEFT OUTER joins exist here; DBFlow 4's From also offers crossJoin,
     * naturalJoin, join with a JoinType, and as() for an alias.
     */
    public <J> Join<J, T> innerJoin(Class<J> table) {
        return join(table, "INNER JOIN");
    }

    public <J> Join<J, T> leftOuterJoin(Class<J> table) {
        return join(table, "LEFT OUTER JOIN");
    }

    private <J> Join<J, T> join(Class<J> table, String type) {
        Join<J, T> join = new Join<>(this, table, type);
        joins.add(join);
        return join;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        if (head instanceof Select) ((Select) head).appendHead(sql);
        else sql.append("DELETE ");
        sql.append("FROM ").append(FlowManager.getTableName(getTable()));
        for (Join<?, T> join : joins) join.appendJoin(sql, args);
    }

    @Override
    boolean isSelect() {
        return head instanceof Select;
    }
}
