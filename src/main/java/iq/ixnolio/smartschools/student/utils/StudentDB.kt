/*
 * Removes the locally stored data for one student in one school, and checks whether a topic row
 * exists. The public delete loads the matching Spy rows and passes them to a private overload.
 * That overload unsubscribes the student's topics, then deletes topics, messages, contacts and all
 * records tied to each Spy in one asynchronous transaction. The object keeps no state, and the
 * delete may return before the rows are gone.
 */
package iq.ixnolio.smartschools.student.utils

import android.content.Context
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.student.model.Attendance
import iq.ixnolio.smartschools.student.model.Attendance_Table
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Behavior_Table
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.Contact_Table
import iq.ixnolio.smartschools.student.model.Course
import iq.ixnolio.smartschools.student.model.Course_Table
import iq.ixnolio.smartschools.student.model.Homework
import iq.ixnolio.smartschools.student.model.Homework_Table
import iq.ixnolio.smartschools.student.model.HwAnswer
import iq.ixnolio.smartschools.student.model.HwAnswer_Table
import iq.ixnolio.smartschools.student.model.HwCourse
import iq.ixnolio.smartschools.student.model.HwCourse_Table
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.model.Message
import iq.ixnolio.smartschools.student.model.Message_Table
import iq.ixnolio.smartschools.student.model.MonthlyTableItem
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table
import iq.ixnolio.smartschools.student.model.Notification
import iq.ixnolio.smartschools.student.model.Notification_Table
import iq.ixnolio.smartschools.student.model.QuestionAnswer
import iq.ixnolio.smartschools.student.model.QuestionAnswer_Table
import iq.ixnolio.smartschools.student.model.QuestionChoice
import iq.ixnolio.smartschools.student.model.QuestionChoice_Table
import iq.ixnolio.smartschools.student.model.Quiz
import iq.ixnolio.smartschools.student.model.QuizQuestion
import iq.ixnolio.smartschools.student.model.QuizQuestion_Table
import iq.ixnolio.smartschools.student.model.Quiz_Table
import iq.ixnolio.smartschools.student.model.Rating
import iq.ixnolio.smartschools.student.model.Rating_Table
import iq.ixnolio.smartschools.student.model.TimeTableItem
import iq.ixnolio.smartschools.student.model.TimeTableItem_Table
import iq.ixnolio.smartschools.student.model.Topic
import iq.ixnolio.smartschools.student.model.Topic_Table

object StudentDB {
    /**
     * Spy rows must match both the person and the school, so this person's data in other schools
     * keeps its Spy rows. If none match, the list is empty and only topics, messages and contacts
     * are deleted.
     */
    fun deleteStudentData(context: Context, personId: Long, scId: String) {
        val spies = SQLite.select().from(Spy::class.java)
                .where(Spy_Table.person_id.eq(personId)).and(Spy_Table.scId.eq(scId)).queryList()
        deleteStudentData(context, personId, spies, scId)
    }

    /**
     * The Spy ids in the given list are the key for most of the deletes below.
     */
    private fun deleteStudentData(context: Context, personId: Long, spies: List<Spy>, scId: String) {

        /* Unsubscribe this student from their topics */
        Topic.unSubscribeStudentFromMyTopics(context, personId, scId)

        // Every statement receives the transaction's database wrapper it, so they all share one
        // transaction, and an exception in any of them rolls back the whole batch.
        val transaction = FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync {
            // Topics are matched by person only, with no school filter, so this person's topics in
            // every school are removed.
            SQLite.delete().from(Topic::class.java)
                    .where(Topic_Table.personId.eq(personId))
                    .execute(it)

            // Messages are also matched only by owner person, so they are cleared across all
            // schools.
            SQLite.delete().from(Message::class.java)
                    .where(Message_Table.ownerPersonId.eq(personId)).execute(it)

            // Contacts are limited to this school through the shared scId operator from BaseModel.
            SQLite.delete().from(Contact::class.java)
                    .where(Contact_Table.ownerPersonId.eq(personId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .execute(it)

            // The loop runs fifteen deletes for each Spy id, and each also matches scId, followed
            // by the Spy row itself. For example, a person with two Spy rows gets 30 record
            // deletes and 2 Spy deletes.
            for (spy in spies) {
                SQLite.delete().from(Attendance::class.java)
                        .where(Attendance_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(Behavior::class.java)
                        .where(Behavior_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(Course::class.java)
                        .where(Course_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(Mark::class.java)
                        .where(Mark_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(MonthlyTableItem::class.java)
                        .where(MonthlyTableItem_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(Notification::class.java)
                        .where(Notification_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(Rating::class.java)
                        .where(Rating_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)

                SQLite.delete().from(TimeTableItem::class.java)
                        .where(TimeTableItem_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))

                        .execute(it)
                SQLite.delete().from(Homework::class.java)
                        .where(Homework_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))

                        .execute(it)
                SQLite.delete().from(HwAnswer::class.java)
                        .where(HwAnswer_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))

                        .execute(it)

                SQLite.delete().from(HwCourse::class.java)
                        .where(HwCourse_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)
                // QuizQuestion, QuestionAnswer and QuestionChoice rows are matched by their own
                // spyId, not through their parent quiz, so each table needs its own delete.
                SQLite.delete().from(Quiz::class.java)
                        .where(Quiz_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)
                SQLite.delete().from(QuizQuestion::class.java)
                        .where(QuizQuestion_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)
                SQLite.delete().from(QuestionAnswer::class.java)
                        .where(QuestionAnswer_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)
                SQLite.delete().from(QuestionChoice::class.java)
                        .where(QuestionChoice_Table.spyId.eq(spy.id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(it)


                // The Spy row is deleted last, after the rows keyed by its id, and uses the same
                // transaction wrapper.
                spy.delete(it)
            }
        }.build()
        // execute queues the transaction to run in the background. No success or error callback is
        // set, so the caller cannot tell when the rows are gone or whether a delete failed.
        transaction.execute()
    }

    /**
     * Returns true when a Topic row with this id exists in the given school. querySingle gives
     * null when no row matches, which yields false. Other tables that refer to the topic are not
     * checked.
     */
    fun isTopicUsed(topicId: Long, scId: String): Boolean =
            SQLite.select().from(Topic::class.java)
                    .where(Topic_Table.id.eq(topicId))
                    .and(Topic_Table.scId.eq(scId))
                    .querySingle() != null

}
