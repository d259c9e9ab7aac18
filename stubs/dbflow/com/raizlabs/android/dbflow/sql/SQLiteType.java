// Stands in for DBFlow 4's SQLiteType: the column types a migration may add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
