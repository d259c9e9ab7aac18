/*
 * Migration that creates the student LectureBlankItem table, then tries to add a nullable text
 * column named content to LecturePage.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.student.model.LectureBlankItem

class Migration17_1 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {

        var query = ""

        query = FlowManager.getModelAdapter(LectureBlankItem::class.java).creationQuery
        database.execSQL(query)

        query = """alter table `LecturePage` add column `content` text null"""
        // SQLite rejects adding a column that already exists, so catching here lets the migration
        // finish when content is already present.
        try {
            database.execSQL(query)
        }catch (e: Exception){
            // failure to add the column is ignored
        }


    }
}
