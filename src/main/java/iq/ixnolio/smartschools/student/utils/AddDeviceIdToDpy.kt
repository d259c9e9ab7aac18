/*
 * Schema migration that adds a TEXT column named deviceId to the table mapped by Dpy.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.driver.model.Dpy

class AddDeviceIdToDpy(table : Class<Dpy>) : AlterTableMigration<Dpy>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        // Rows already stored get NULL in the new column.
        addColumn(SQLiteType.TEXT,"deviceId")
    }
}
