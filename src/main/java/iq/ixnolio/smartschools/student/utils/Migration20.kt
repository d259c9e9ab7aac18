/*
 * Migration that adds a TEXT column downloadableItem_guid to the LibraryFile table; rows already
 * stored get NULL for it.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.student.model.LibraryFile

class Migration20(table : Class<LibraryFile>) : AlterTableMigration<LibraryFile>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.TEXT,"downloadableItem_guid")
    }

}
