/*
 * Migration that adds an INTEGER column fileType to the MessageAttachment table; existing
 * attachments read NULL for it until rewritten.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.student.model.MessageAttachment

class Migration14_1(table: Class<MessageAttachment>) : AlterTableMigration<MessageAttachment>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.INTEGER,"fileType")
    }
}
