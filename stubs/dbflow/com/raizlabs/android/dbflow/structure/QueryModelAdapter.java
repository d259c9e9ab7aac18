// Stands in for DBFlow 4's QueryModelAdapter: reads rows of a query into a model that has no table.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class QueryModelAdapter<T> extends InstanceAdapter<T> {
    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(T model) {
        throw new UnsupportedOperationException("A query model has no primary key");
    }

    @Override
    public boolean exists(T model, DatabaseWrapper wrapper) {
        throw new UnsupportedOperationException("A query model has no table");
    }
}
