/*
 * Adds text columns lng and lat to the Person table; addColumn only queues them in onPreMigrate,
 * and DBFlow applies them when this migration runs.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.model.Person

class MigrationPersonTableLatLng(table: Class<Person>) : AlterTableMigration<Person>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        addColumn(SQLiteType.TEXT, "lng")
        addColumn(SQLiteType.TEXT, "lat")
    }
}
