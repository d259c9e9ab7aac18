/*
 * Adds an integer markType column to the exam table, giving existing rows -1 by default.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

class MigrationAddMarkTypeToExam : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        database.execSQL("alter table `exam` add column `markType` int default -1")
    }
}
