/*
 * Local DBFlow helpers for staff data. useTopic reports whether a topic row exists for a school by
 * counting matches. deletePerson removes what is stored locally for one person in one school:
 * first their messages, then, for each Tpy row of that person, the rows of every per-tpy table and
 * finally that tpy's topics. A topic is unsubscribed only when it passes two usage checks. All of
 * deletePerson's statements run inside one asynchronous transaction on StudentDB's database, so
 * the method returns before the rows are gone.
 */
package iq.ixnolio.smartschools.staff;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.staff.model.AbClass;
import iq.ixnolio.smartschools.staff.model.AbClass_Table;
import iq.ixnolio.smartschools.staff.model.AtndStudentItem;
import iq.ixnolio.smartschools.staff.model.AtndStudentItem_Table;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.model.QuizAnswer;
import iq.ixnolio.smartschools.staff.model.QuizAnswer_Table;
import iq.ixnolio.smartschools.staff.model.QuizChoice;
import iq.ixnolio.smartschools.staff.model.QuizChoice_Table;
import iq.ixnolio.smartschools.staff.model.QuizQuestion;
import iq.ixnolio.smartschools.staff.model.QuizQuestion_Table;
import iq.ixnolio.smartschools.staff.model.Quiz_Table;
import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.staff.model.SentNotification_Table;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeClassCourse_Table;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHomework_Table;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer_Table;
import iq.ixnolio.smartschools.staff.model.TimeTableItem;
import iq.ixnolio.smartschools.staff.model.TimeTableItem_Table;
import iq.ixnolio.smartschools.staff.model.Topic;
import iq.ixnolio.smartschools.staff.model.Topic_Table;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.model.Notification_Table;
import iq.ixnolio.smartschools.student.utils.StudentDB;

import java.util.ArrayList;
import java.util.List;

public class TeacherDB {

    Context context;

    /**
     * Returns true when at least one Topic row has both this id and this school. A row with the
     * same id under another school does not count; for example, topic 5 stored only for school A
     * yields false when asked for school B.
     */
    public static boolean useTopic(String schoolId, long topicId, Context context) {
        long count = SQLite.select(Method.count(Topic_Table.id))
                .from(Topic.class)
                .where(
                        Topic_Table.id.eq(topicId)
                )
                .and(
                        Topic_Table.scId.eq(schoolId)
                )
                .count();

        // COUNT gives 0 when nothing matches, so a missing topic yields false rather than an
        // error.
        return count > 0;
    }

    /**
     * Every statement also filters by school, so rows in other schools are left untouched. The
     * person's Tpy rows are read to key the deletes, but this method does not delete them.
     */
    public static void deletePerson(String scid, long personId) {

        // beginTransactionAsync(...).build().execute() queues the lambda on DBFlow's transaction
        // thread. Each statement uses the supplied databaseWrapper, so all of them run inside that
        // one transaction.
        FlowManager.getDatabase(StudentDB.class)
                .beginTransactionAsync((databaseWrapper) -> {
                    // Messages are keyed by owning person rather than by tpy, so they are removed
                    // once, before the loop.
                    SQLite.delete()
                            .from(Message.class)
                            .where(Message_Table.ownerPersonId.eq(personId))
                            .and(Message_Table.scId.eq(scid))
                            .execute(databaseWrapper);

                    // Each Tpy found here supplies the id for the per-tpy deletes below. If the
                    // person has none in this school, only messages are deleted.
                    List<Tpy> tpys = SQLite.select()
                            .from(Tpy.class)
                            .where(Tpy_Table.person_id.eq(personId))
                            .and(BaseModel.scIdOp.eq(scid)).queryList(databaseWrapper);

                    for (Tpy tpy : tpys) {
                        // Each table is cleared by tpy id plus school; a table with no matching
                        // rows is left unchanged.
                        SQLite.delete()
                                .from(AbClass.class)
                                .where(AbClass_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(AtndStudentItem.class)
                                .where(AtndStudentItem_Table.tpyid.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(AttendanceItem.class)
                                .where(AttendanceItem_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(Notification.class)
                                .where(Notification_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(SentNotification.class)
                                .where(SentNotification_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);


                        SQLite.delete()
                                .from(TimeTableItem.class)
                                .where(TimeTableItem_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(Quiz.class)
                                .where(Quiz_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(QuizAnswer.class)
                                .where(QuizAnswer_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(QuizChoice.class)
                                .where(QuizChoice_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(QuizQuestion.class)
                                .where(QuizQuestion_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(TeHomework.class)
                                .where(TeHomework_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(TeClassCourse.class)
                                .where(TeClassCourse_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        SQLite.delete()
                                .from(TeHwAnswer.class)
                                .where(TeHwAnswer_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);

                        List<Topic> topics = new ArrayList<>();
                        List<Topic> foreignTopics = new ArrayList<>();

                        // Reads the topics of every other tpy in the school before this tpy's
                        // topics are removed. Topics of tpys handled in earlier passes are already
                        // gone, but those of this person's later tpys still count here. For
                        // example, if tpys 1 and 2 share a topic and Topic.equals matches the two
                        // rows, the pass for 1 finds it here and skips it, and the pass for 2 no
                        // longer sees tpy 1's row.
                        foreignTopics = SQLite.select()
                                .from(Topic.class)
                                .where(Topic_Table.tpyId.notEq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .queryList(databaseWrapper);

                        // Topics belonging to the tpy being removed.
                        topics = SQLite.select().from(Topic.class)
                                .where(Topic_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .queryList(databaseWrapper);

                        for (Topic t : topics) {
                            // contains relies on Topic.equals to match a row of this tpy against
                            // rows of other tpys.
                            if (!foreignTopics.contains(t)) {
                                //not used by foreign person
                                if (!StudentDB.INSTANCE.isTopicUsed(t.id, scid)) {
                                    // Only a topic that no other tpy holds, and that StudentDB
                                    // does not report as used, is unsubscribed through the app
                                    // instance and deleted. Subscriptions still referenced
                                    // elsewhere stay active.
                                    t.unsubscribe(SchoolsApp.instance);
                                    // Deleting through the same wrapper keeps this row change
                                    // inside the transaction.
                                    t.delete(databaseWrapper);
                                }
                            }
                        }

                        // Removes every remaining topic row of this tpy, including those kept
                        // above, without unsubscribing them.
                        SQLite.delete()
                                .from(Topic.class)
                                .where(Topic_Table.tpyId.eq(tpy.getId()))
                                .and(BaseModel.scIdOp.eq(scid))
                                .execute(databaseWrapper);
                    }

                }).build().execute();


    }

}
