/*
 * Migration that adds two INTEGER columns, canEditInfo and canUploadPhoto, to the School table,
 * each left NULL for rows already there.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

import iq.ixnolio.smartschools.model.School

class Migration22(table : Class<School>) : AlterTableMigration<School>(table) {

    override fun onPreMigrate() {
        super.onPreMigrate()

        addColumn(SQLiteType.INTEGER,"canEditInfo")
        addColumn(SQLiteType.INTEGER,"canUploadPhoto")
    }
}
