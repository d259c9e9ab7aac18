/*
 * Queues an integer blankTypeCount column on the staff Quiz table, which DBFlow adds when this
 * alter-table migration runs.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.staff.model.Quiz

class MigrationQuizTable(table: Class<Quiz>) : AlterTableMigration<Quiz>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        addColumn(SQLiteType.INTEGER, "blankTypeCount")
    }
}
