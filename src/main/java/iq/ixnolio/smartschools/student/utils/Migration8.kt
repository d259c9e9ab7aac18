/*
 * Rebuilds the quiz tables for students and staff during an upgrade. It drops the old tables and
 * recreates them from DBFlow's model adapters, so any quiz rows stored before the upgrade are
 * lost. Student tables are handled first, then staff tables.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import iq.ixnolio.smartschools.staff.model.QuizChoice
import iq.ixnolio.smartschools.staff.model.QuizSpyAnswer
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion
import iq.ixnolio.smartschools.staff.model.QuizSpyResult
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.QuizQuestion

class Migration8 : BaseMigration() {
    override fun migrate(database: DatabaseWrapper) {
        /*New Student Tables*/
        database.execSQL("DROP TABLE IF EXISTS Quiz")
        database.execSQL("DROP TABLE IF EXISTS QuizQuestion")
        database.execSQL("DROP TABLE IF EXISTS QuestionChoice")
        database.execSQL(FlowManager.getModelAdapter(Quiz::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(QuizQuestion::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(QuestionChoice::class.java).creationQuery)

        /*New Staff Tables*/
        database.execSQL("DROP TABLE IF EXISTS tQuizzes")
        database.execSQL("DROP TABLE IF EXISTS tQuestions")
        database.execSQL("DROP TABLE IF EXISTS tQuizSpyAnswers")
        database.execSQL("DROP TABLE IF EXISTS tQuizSpyResults")
        // The staff Quiz and QuizQuestion share simple names with the imported student models, so
        // they are written with full package names here.
        database.execSQL(FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.Quiz::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(iq.ixnolio.smartschools.staff.model.QuizQuestion::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(QuizSpyAnswer::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(QuizSpyResult::class.java).creationQuery)
        // QuizChoice and QuizSpyQuestion are created here without a matching drop above.
        database.execSQL(FlowManager.getModelAdapter(QuizChoice::class.java).creationQuery)
        database.execSQL(FlowManager.getModelAdapter(QuizSpyQuestion::class.java).creationQuery)
    }
}
