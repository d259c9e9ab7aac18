/*
 * Queues a text description column on the staff Quiz table, matching the student-side description
 * migration.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.staff.model.Quiz

class MigrationTQuizTableDescription(table: Class<Quiz>) : AlterTableMigration<Quiz>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        addColumn(SQLiteType.TEXT, "description")
    }
}
