/*
 * Migration that creates the StudentDriver table from its model adapter's creation query.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.student.model.StudentDriver
import iq.ixnolio.smartschools.utils.CrashUtils

class Migration3 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {

        try {
            val query = FlowManager.getModelAdapter(StudentDriver::class.java).creationQuery
            database.execSQL(query)
        }catch (e: Exception){
            // Failures are logged through CrashUtils rather than thrown, so the upgrade goes on
            // even if the table was not created.
            CrashUtils.logCrash(e)
        }


    }
}
