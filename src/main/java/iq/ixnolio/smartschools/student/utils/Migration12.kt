/*
 * Adds the lecture feature tables in one migration. Creation queries come from each model's
 * FlowManager adapter and run one after another on the given database. First come the student-side
 * QuestionImage and AnswerFile, then the staff lecture models, and last the student lecture
 * models, after a table named Lecture is dropped. Nothing here catches, so any failing statement
 * throws out of migrate.
 */
package iq.ixnolio.smartschools.student.utils

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.model.QuestionImage
import iq.ixnolio.smartschools.staff.model.Lecture
import iq.ixnolio.smartschools.staff.model.LectureConnectItem
import iq.ixnolio.smartschools.staff.model.LectureFile
import iq.ixnolio.smartschools.staff.model.LecturePage
import iq.ixnolio.smartschools.staff.model.LecturePageConnect
import iq.ixnolio.smartschools.staff.model.LecturePageDraw
import iq.ixnolio.smartschools.staff.model.LecturePageFile
import iq.ixnolio.smartschools.staff.model.LecturePageLink
import iq.ixnolio.smartschools.staff.model.LecturePagePoll
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion
import iq.ixnolio.smartschools.staff.model.LecturePageSlide
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube
import iq.ixnolio.smartschools.staff.model.LecturePollItem
import iq.ixnolio.smartschools.staff.model.LectureQuestionAnswer
import iq.ixnolio.smartschools.staff.model.LectureQuestionChoice
import iq.ixnolio.smartschools.staff.model.LectureSlideItem
import iq.ixnolio.smartschools.staff.model.Lecture_TeachingClass
import iq.ixnolio.smartschools.student.model.AnswerFile

class Migration12 : BaseMigration() {

    override fun migrate(database: DatabaseWrapper) {
        //student
        var query = ""
        query = FlowManager.getModelAdapter(QuestionImage::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(AnswerFile::class.java).creationQuery
        database.execSQL(query)

        //staff
        query = FlowManager.getModelAdapter(Lecture::class.java).creationQuery
        database.execSQL(query)

        // Each staff step repeats the first: fetch one model's creation query from its adapter and
        // execute it at once.
        query = FlowManager.getModelAdapter(LectureConnectItem::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LectureFile::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePage::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageConnect::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageDraw::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageFile::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageLink::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePagePoll::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageQuestion::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageSlide::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePageYoutube::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LecturePollItem::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LectureQuestionAnswer::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LectureQuestionChoice::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(LectureSlideItem::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(Lecture_TeachingClass::class.java).creationQuery
        database.execSQL(query)

        //student
        query = "Drop table if exists Lecture"
        database.execSQL(query)

        // Student lecture models share simple names with the staff imports, so they are written
        // fully qualified to reach the student package.
        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.Lecture::class.java).creationQuery
        database.execSQL(query)

        // The student side creates six tables, from Lecture through LectureSlideItem, against
        // seventeen on the staff side.
        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.LectureConnectItem::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.LecturePage::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.LectureQuestionAnswer::class.java).creationQuery
        database.execSQL(query)

        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.LectureQuestionChoice::class.java).creationQuery
        database.execSQL(query)

        // Statements run in order, so an exception from any earlier one leaves this and the other
        // later tables uncreated.
        query = FlowManager.getModelAdapter(iq.ixnolio.smartschools.student.model.LectureSlideItem::class.java).creationQuery
        database.execSQL(query)

    }
}
