// Stands in for DBFlow 4's FastStoreModelTransaction: saves or deletes a list of models with one adapter.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * DBFlow 4 also offers an updateBuilder and a varargs addAll on the builder; this stub only saves,
 * inserts or deletes, and takes models one at a time or from a collection.
 */
public final class FastStoreModelTransaction<T> implements ITransaction {
    private interface Store<T> {
        void store(List<T> models, ModelAdapter<T> adapter, DatabaseWrapper wrapper);
    }

    private final List<T> models;
    private final ModelAdapter<T> adapter;
    private final Store<T> store;

    private FastStoreModelTransaction(Builder<T> builder) {
        this.models = builder.models;
        this.adapter = builder.adapter;
        this.store = builder.store;
    }

    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, (models, a, wrapper) -> a.saveAll(models, wrapper));
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, (models, a, wrapper) -> a.insertAll(models, wrapper));
    }

    public static <T> Builder<T> deleteBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, (models, a, wrapper) -> a.deleteAll(models, wrapper));
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (!models.isEmpty()) store.store(models, adapter, databaseWrapper);
    }

    public static final class Builder<T> {
        final ModelAdapter<T> adapter;
        final Store<T> store;
        final List<T> models = new ArrayList<>();

        Builder(ModelAdapter<T> adapter, Store<T> store) {
            this.adapter = adapter;
            this.store = store;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        public Builder<T> addAll(Collection<? extends T> list) {
            if (list != null) models.addAll(list);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
