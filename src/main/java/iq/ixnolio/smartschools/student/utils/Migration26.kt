/*
 * Migration that adds a TEXT column freePhoneNumber and an INTEGER column canEditFreePhoneNumber
 * to the Spy table, NULL for existing rows.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.model.Spy

class Migration26(table : Class<Spy>) : AlterTableMigration<Spy>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.TEXT,"freePhoneNumber")
        addColumn(SQLiteType.INTEGER,"canEditFreePhoneNumber")
    }

}
