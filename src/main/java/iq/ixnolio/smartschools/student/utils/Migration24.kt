/*
 * Migration that creates the AccountHistory table by running the creation query from its
 * FlowManager model adapter; any SQL error propagates out of migrate.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.model.AccountHistory

class Migration24 : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        val query = FlowManager.getModelAdapter(AccountHistory::class.java).creationQuery
        database.execSQL(query)
    }
}
