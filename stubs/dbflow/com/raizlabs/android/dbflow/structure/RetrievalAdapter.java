// Stands in for DBFlow 4's RetrievalAdapter: loads a model from a cursor row and checks for its row.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class RetrievalAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    protected DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition != null ? databaseDefinition : FlowManager.getDatabaseForTable(getModelClass());
    }

    public abstract Class<T> getModelClass();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public boolean exists(T model) {
        return exists(model, getDatabaseDefinition().getWritableDatabase());
    }

    public void load(T model) {
        load(model, getDatabaseDefinition().getWritableDatabase());
    }

    /** Reloads the model's columns from its stored row; without a row the model is left as it is. */
    public void load(T model, DatabaseWrapper wrapper) {
        FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).query(wrapper);
        if (cursor == null) return;
        try {
            if (cursor.moveToFirst()) loadFromCursor(cursor, model);
        } finally {
            cursor.close();
        }
    }
}
