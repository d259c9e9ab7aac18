/*
 * Migration that creates the table for the staff Quiz model by running the creation query its
 * FlowManager model adapter supplies.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.staff.model.Quiz

class Migration13_3 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        //staff
        var query = ""
        query = FlowManager.getModelAdapter(Quiz::class.java).creationQuery
        database.execSQL(query)
    }
}
