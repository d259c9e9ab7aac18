// Stands in for DBFlow 4's SQLOperator: a condition that writes its SQL with ? placeholders and collects its values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<Object> args);
}
