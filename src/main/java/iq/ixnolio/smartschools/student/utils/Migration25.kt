/*
 * Migration that creates three staff tables, SupervisedClass, TeacherDriver and
 * TeMonthlyTimeTableItem, in that order, each from the creation query of its FlowManager model
 * adapter. Nothing is caught, so a failure stops the remaining creates and propagates out of
 * migrate.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.staff.model.SupervisedClass
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem
import iq.ixnolio.smartschools.staff.model.TeacherDriver

class Migration25 : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        var query = ""

        query = FlowManager.getModelAdapter(SupervisedClass::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(TeacherDriver::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(TeMonthlyTimeTableItem::class.java).creationQuery
        database.execSQL(query)
    }
}
