/*
 * Migration that adds two INTEGER columns, seenByCount and totalReceiversCount, to the
 * SentNotification table; existing rows hold NULL in both until updated.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.staff.model.SentNotification

class Migration21(table : Class<SentNotification>) : AlterTableMigration<SentNotification>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.INTEGER,"seenByCount")
        addColumn(SQLiteType.INTEGER,"totalReceiversCount")
    }

}
