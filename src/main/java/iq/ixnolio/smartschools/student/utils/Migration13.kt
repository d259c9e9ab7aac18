/*
 * Migration that adds an INTEGER column named trimmed to the table of the staff Notification
 * model; rows already present get NULL there.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.staff.model.Notification

class Migration13(table: Class<Notification>) : AlterTableMigration<Notification>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.INTEGER,"trimmed")
    }

}
