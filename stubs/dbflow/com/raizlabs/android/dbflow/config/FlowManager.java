// Stands in for DBFlow 4's FlowManager: loads the app's GeneratedDatabaseHolder and hands out databases and adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;

public final class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
        for (DatabaseDefinition definition : holder.databaseByClass.values()) {
            definition.applyConfig(config.getConfigForDatabase(definition.getAssociatedDatabaseClassFile()));
        }
    }

    public static Context getContext() {
        if (config == null) throw new IllegalStateException("FlowManager.init was not called");
        return config.getContext();
    }

    private static DatabaseHolder holder() {
        if (holder == null) throw new IllegalStateException("FlowManager.init was not called");
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        // Missing databases, tables and adapters fail with IllegalArgumentException in this stub,
        // where DBFlow 4 throws its own InvalidDBConfiguration.
        if (definition == null) throw new IllegalArgumentException("No database for " + databaseClass);
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) throw new IllegalArgumentException("No database holds " + table);
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
        if (adapter == null) throw new IllegalArgumentException("No table for " + table);
        return adapter;
    }

    /** The ModelAdapter or, for a query model, the QueryModelAdapter of the class. */
    @SuppressWarnings("unchecked")
    public static <T> RetrievalAdapter<T> getRetrievalAdapter(Class<T> table) {
        DatabaseDefinition definition = getDatabaseForTable(table);
        RetrievalAdapter<T> adapter = (RetrievalAdapter<T>) definition.getModelAdapterForTable(table);
        // Only model and query-model adapters are tried here; DBFlow 4 also looks up a
        // ModelViewAdapter, so a view class fails in this stub.
        if (adapter == null) adapter = (RetrievalAdapter<T>) definition.getQueryModelAdapterForQueryClass(table);
        if (adapter == null) throw new IllegalArgumentException("No adapter for " + table);
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> table) {
        return (InstanceAdapter<T>) getRetrievalAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        // Views have no table name in this stub; DBFlow 4 falls back to the view name of a
        // ModelViewAdapter.
        return getModelAdapter(table).getTableName();
    }
}
