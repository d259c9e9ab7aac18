/*
 * Supplies a migration step whose migrate runs no SQL, leaving the schema unchanged.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

class Migration5 : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        /* intentionally does nothing */
    }
}
