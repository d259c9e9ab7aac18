// Stands in for DBFlow 4's FlowQueryList: a read-only list backed by an open query cursor, loading rows as they are read.
package com.raizlabs.android.dbflow.list;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.io.Closeable;
import java.util.AbstractList;

public class FlowQueryList<T> extends AbstractList<T> implements Closeable {
    private final InstanceAdapter<T> adapter;
    private final FlowCursor cursor;

    public FlowQueryList(BaseModelQueriable<T> query) {
        this.adapter = FlowManager.getInstanceAdapter(query.getTable());
        this.cursor = query.query();
    }

    @Override
    public T get(int index) {
        if (cursor == null || !cursor.moveToPosition(index)) throw new IndexOutOfBoundsException("No row " + index);
        // Each get builds a fresh model with no caching, whereas DBFlow 4's FlowQueryList caches
        // loaded models by default.
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }

    @Override
    public int size() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public void close() {
        if (cursor != null) cursor.close();
    }
}
