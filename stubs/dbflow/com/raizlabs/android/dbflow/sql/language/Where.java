// Stands in for DBFlow 4's Where: WHERE conditions, GROUP BY, ORDER BY, LIMIT and OFFSET of a statement.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * querySingle is inherited unchanged, so no LIMIT 1 is added before the first row is read; DBFlow
 * 4's Where sets a limit of one before running querySingle.
 */
public final class Where<T> extends BaseModelQueriable<T> {
    private final BaseModelQueriable<T> base;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<OrderBy> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(BaseModelQueriable<T> base, SQLOperator... conditions) {
        super(base.getTable());
        this.base = base;
        this.conditions.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) groupBy.add(property.getNameAlias().getQuery());
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(OrderBy.fromNameAlias(property.getNameAlias(), ascending));
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order);
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    void appendQuery(StringBuilder sql, List<Object> args) {
        base.appendQuery(sql, args);
        if (conditions.size() > 0) {
            sql.append(" WHERE ");
            conditions.appendBody(sql, args);
        }
        if (!groupBy.isEmpty()) sql.append(" GROUP BY ").append(String.join(",", groupBy));
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i).getQuery());
        }
        if (limit >= 0) sql.append(" LIMIT ").append(limit);
        if (offset >= 0) sql.append(limit >= 0 ? " OFFSET " : " LIMIT -1 OFFSET ").append(offset);
    }

    @Override
    boolean isSelect() {
        return base.isSelect();
    }
}
