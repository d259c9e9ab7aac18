/*
 * Migration that adds a nullable text column correctUuid to LectureBlankItem. It ignores the error
 * SQLite raises if the column already exists or the table is missing.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

class Migration18_1 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        val query = """alter table `LectureBlankItem` add column `correctUuid` text null"""
        try {
            database.execSQL(query)
        }catch (e: Exception){
            // failure to add the column is ignored
        }

    }
}
