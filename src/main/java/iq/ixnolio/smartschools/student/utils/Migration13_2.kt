/*
 * Migration that adds a TEXT column named thumb to the MessageAttachment table, leaving existing
 * attachment rows with NULL in it.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.student.model.MessageAttachment

class Migration13_2(table: Class<MessageAttachment>) : AlterTableMigration<MessageAttachment>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.TEXT,"thumb")
    }

}
