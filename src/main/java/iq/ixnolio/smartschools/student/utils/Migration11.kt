/*
 * Rebuilds two answer tables from scratch. It drops QuestionAnswer and tQuizAnswers if present,
 * then runs the adapter creation queries for QuestionAnswer and QuizAnswer, so rows stored in them
 * before are lost.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.staff.model.QuizAnswer
import iq.ixnolio.smartschools.student.model.QuestionAnswer

class Migration11 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        //student
        var query = "DROP TABLE IF EXISTS QuestionAnswer"
        database.execSQL(query)
        // Dropping first means the create builds the table with the current model columns instead
        // of leaving the old table in place.
        query = FlowManager.getModelAdapter(QuestionAnswer::class.java).creationQuery
        database.execSQL(query)

        //teacher
        query = "DROP TABLE IF EXISTS tQuizAnswers"
        database.execSQL(query)
        query = FlowManager.getModelAdapter(QuizAnswer::class.java).creationQuery
        database.execSQL(query)
    }
}
