/*
 * Adds a nullable TEXT column named images to the Article table as a DBFlow alter-table migration.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import iq.ixnolio.smartschools.student.model.Article

class Migration19_1(table: Class<Article>) : AlterTableMigration<Article>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        // Existing rows get null in the new column, since no default value is given.
        this.addColumn(SQLiteType.TEXT, "images")
    }
}
