// Stands in for DBFlow 4's AlterTableMigration: adds columns (the ones a table lacks) with ALTER TABLE.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Only ADD COLUMN is supported; DBFlow 4's AlterTableMigration can also rename the table through
 * renameFrom.
 */
public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final List<String> columnNames = new ArrayList<>();
    private final List<SQLiteType> columnTypes = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnTypes.add(type);
        columnNames.add(columnName);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        List<String> present = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) present.add(name);
        } finally {
            cursor.close();
        }
        for (int i = 0; i < columnNames.size(); i++) {
            String name = QueryBuilder.stripQuotes(columnNames.get(i));
            if (present.contains(name)) continue;
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quoteIfNeeded(name) + " " + columnTypes.get(i).name());
        }
    }

    @Override
    public void onPostMigrate() {
        columnNames.clear();
        columnTypes.clear();
    }
}
