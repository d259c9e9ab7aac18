/*
 * Holds two schema steps for attendance and rating storage. The outer step adds lessons and
 * createdDate to both attendance tables, and onlineId only to the offline table, each defaulting
 * to 0 so existing rows get a value.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import iq.ixnolio.smartschools.model.SchoolMarkString
import iq.ixnolio.smartschools.model.SchoolRating

class MigrationAttendanceItem  : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        database.execSQL("alter table `AttendanceItem` add column `lessons` int default 0")
        database.execSQL("alter table `OfflineAttendanceItem` add column `lessons` int default 0")
        database.execSQL("alter table `AttendanceItem` add column `createdDate` int default 0")
        database.execSQL("alter table `OfflineAttendanceItem` add column `createdDate` int default 0")
        database.execSQL("alter table `OfflineAttendanceItem` add column `onlineId` int default 0")
    }

    /**
     * The nested step creates the SchoolRating and SchoolMarkString tables from their model
     * adapters, then adds an integer value column to Rating with default 0.
     */
    class Migration32  : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            database.execSQL(FlowManager.getModelAdapter(SchoolRating::class.java).creationQuery)
            database.execSQL(FlowManager.getModelAdapter(SchoolMarkString::class.java).creationQuery)

            database.execSQL("alter table `Rating` add column `value` int default 0")
        }

    }

}
