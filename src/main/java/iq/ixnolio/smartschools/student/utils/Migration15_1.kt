/*
 * Migration that creates the staff LecturePageBlanks and LectureBlankItem tables, each from its
 * model adapter's creation query, in that order. An exception from the first stops the second from
 * running.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.staff.model.LectureBlankItem
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks

class Migration15_1 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {

        var query = ""

        query = FlowManager.getModelAdapter(LecturePageBlanks::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LectureBlankItem::class.java).creationQuery
        database.execSQL(query)
    }
}
