/*
 * Migration that adds a TEXT column named logo to the School table; existing school rows get NULL
 * there.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.model.School

class Migration2(table : Class<School>) : AlterTableMigration<School>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.TEXT,"logo")
    }
}
