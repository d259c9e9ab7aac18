/*
 * Queues a text description column on the student Quiz table; the staff Quiz gets the same column
 * through its own migration.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.student.model.Quiz

class MigrationQuizTableDescription(table: Class<Quiz>) : AlterTableMigration<Quiz>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        addColumn(SQLiteType.TEXT, "description")
    }
}
