/*
 * Creates seven new tables during a schema upgrade, four from staff models and three from student
 * models. Each statement takes its CREATE TABLE text from DBFlow's model adapter for the class, so
 * the columns match the current model definitions rather than hand-written SQL.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeHomework
import iq.ixnolio.smartschools.staff.model.TeHwAnswer
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.HwAnswer
import iq.ixnolio.smartschools.student.model.HwCourse

class Migration6 : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        /*New Staff Tables*/
        database.execSQL(FlowManager.getModelAdapter(HomeworkFile::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(TeClassCourse::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(TeHomework::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(TeHwAnswer::class.java).creationQuery)


        /*New Student Tables*/
        database.execSQL(FlowManager.getModelAdapter(Homework::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(HwAnswer::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(HwCourse::class.java).creationQuery)
    }
}
