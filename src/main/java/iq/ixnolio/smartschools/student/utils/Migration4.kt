/*
 * Migration that creates four tables in a fixed order: staff TeachingClass and TeachingStudent,
 * the student Lecture, and the staff LectureFile, each from its FlowManager model adapter's
 * creation query.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.TeachingClass
import iq.ixnolio.smartschools.staff.model.TeachingStudent
import iq.ixnolio.smartschools.student.model.Lecture

class Migration4 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        // q is reused for each statement; no exception is caught, so a failure leaves the later
        // tables uncreated.
        var q = FlowManager.getModelAdapter(TeachingClass::class.java).creationQuery
        database.execSQL(q)

        q = FlowManager.getModelAdapter(TeachingStudent::class.java).creationQuery
        database.execSQL(q)

        q = FlowManager.getModelAdapter(Lecture::class.java).creationQuery
        database.execSQL(q)

        q = FlowManager.getModelAdapter(LectureFile::class.java).creationQuery
        database.execSQL(q)
    }
}
