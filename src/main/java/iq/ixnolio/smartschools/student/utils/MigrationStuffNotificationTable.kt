/*
 * Queues an integer seen column on the staff Notification table, added when DBFlow executes this
 * alter-table migration.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.staff.model.Notification

class MigrationStuffNotificationTable(table: Class<Notification>) : AlterTableMigration<Notification>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        addColumn(SQLiteType.INTEGER, "seen")
    }
}
