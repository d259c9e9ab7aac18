/*
 * Adds a markValue column to mark with default -1, and nullable text columns: note on mark and
 * description on exam.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

class MigrationAddMarkValueToMark : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        database.execSQL("alter table `mark` add column `markValue` double default -1")
        database.execSQL("alter table `mark` add column `note` text null")
        database.execSQL("alter table `exam` add column `description` text null")
    }
}
