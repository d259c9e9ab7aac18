/*
 * Registers the StudentDB database's table adapters, query adapters and schema migrations with
 * DBFlow, and fixes the database-wide settings the library reads when it opens or upgrades that
 * database. The constructor fills this definition and the shared DatabaseHolder in one pass. Each
 * model adapter is keyed by its own model class, so models from the student, staff and driver
 * packages can share a simple name without replacing one another. Migrations are filed under the
 * schema version they lead to; on upgrade DBFlow walks the versions above the stored one, up to
 * getDatabaseVersion, and runs what is filed under each. The overrides at the end return constants
 * that switch off foreign-key enforcement, consistency checks and backups and pin the schema
 * version at 32.
 */
package com.raizlabs.android.dbflow.config;

import iq.ixnolio.smartschools.driver.model.Dpy;
import iq.ixnolio.smartschools.driver.model.Dpy_Table;
import iq.ixnolio.smartschools.model.AcaClass_Table;
import iq.ixnolio.smartschools.model.AccountHistory_Table;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.HomeworkFile_Table;
import iq.ixnolio.smartschools.model.MenuItem_Table;
import iq.ixnolio.smartschools.model.ModelFile_Table;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;
import iq.ixnolio.smartschools.model.QuestionImage_Table;
import iq.ixnolio.smartschools.model.School;
import iq.ixnolio.smartschools.model.SchoolMarkString_Table;
import iq.ixnolio.smartschools.model.SchoolRating_Table;
import iq.ixnolio.smartschools.model.School_Table;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Spy_Table;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.model.UploadableItem_Table;
import iq.ixnolio.smartschools.model.Wisdom_Table;
import iq.ixnolio.smartschools.staff.model.AbClass_Table;
import iq.ixnolio.smartschools.staff.model.AbStudent_Table;
import iq.ixnolio.smartschools.staff.model.AtndStudentItem_Table;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureConnectItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureFile_Table;
import iq.ixnolio.smartschools.staff.model.LecturePage360_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageConnect_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageDraw_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageFile_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageLink_Table;
import iq.ixnolio.smartschools.staff.model.LecturePagePoll_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageSlide_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube_Table;
import iq.ixnolio.smartschools.staff.model.LecturePage_Table;
import iq.ixnolio.smartschools.staff.model.LecturePollItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureReportStudent_Table;
import iq.ixnolio.smartschools.staff.model.LectureSlideItem_Table;
import iq.ixnolio.smartschools.staff.model.Lecture_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.QuizAnswer_Table;
import iq.ixnolio.smartschools.staff.model.QuizChoice_Table;
import iq.ixnolio.smartschools.staff.model.QuizQuestion_Table;
import iq.ixnolio.smartschools.staff.model.QuizSpyAnswer_Table;
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion_Table;
import iq.ixnolio.smartschools.staff.model.QuizSpyResult_Table;
import iq.ixnolio.smartschools.staff.model.Quiz_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.staff.model.SentNotification_Table;
import iq.ixnolio.smartschools.staff.model.StudentAnswerFile_Table;
import iq.ixnolio.smartschools.staff.model.SupervisedClass_Table;
import iq.ixnolio.smartschools.staff.model.TeClassCourse_Table;
import iq.ixnolio.smartschools.staff.model.TeHomework_Table;
import iq.ixnolio.smartschools.staff.model.TeHomework_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer_Table;
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem_Table;
import iq.ixnolio.smartschools.staff.model.TeacherDriver_Table;
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.TeachingStudent_Table;
import iq.ixnolio.smartschools.staff.model.TimeTableItem_Table;
import iq.ixnolio.smartschools.staff.model.Topic_Table;
import iq.ixnolio.smartschools.staff.timetable.TableMonth_QueryTable;
import iq.ixnolio.smartschools.student.fragments.MessagesContact_QueryTable;
import iq.ixnolio.smartschools.student.model.AnswerFile_Table;
import iq.ixnolio.smartschools.student.model.ArticleCat_Table;
import iq.ixnolio.smartschools.student.model.Article_ArticleCat_Table;
import iq.ixnolio.smartschools.student.model.Article_Table;
import iq.ixnolio.smartschools.student.model.Attendance_Table;
import iq.ixnolio.smartschools.student.model.Behavior_Table;
import iq.ixnolio.smartschools.student.model.Contact_Table;
import iq.ixnolio.smartschools.student.model.Course_Table;
import iq.ixnolio.smartschools.student.model.ExamType_Table;
import iq.ixnolio.smartschools.student.model.Exam_Table;
import iq.ixnolio.smartschools.student.model.FeeTransaction_Table;
import iq.ixnolio.smartschools.student.model.Homework_Table;
import iq.ixnolio.smartschools.student.model.HwAnswer_Table;
import iq.ixnolio.smartschools.student.model.HwCourse_Table;
import iq.ixnolio.smartschools.student.model.JobTag_Table;
import iq.ixnolio.smartschools.student.model.LectureBlankItem_Table;
import iq.ixnolio.smartschools.student.model.LectureQuestionAnswer_Table;
import iq.ixnolio.smartschools.student.model.LectureQuestionChoice_Table;
import iq.ixnolio.smartschools.student.model.Lecture_Table;
import iq.ixnolio.smartschools.student.model.LibraryCat_LibraryDocument_Table;
import iq.ixnolio.smartschools.student.model.LibraryCat_Table;
import iq.ixnolio.smartschools.student.model.LibraryDocument_Table;
import iq.ixnolio.smartschools.student.model.LibraryFile;
import iq.ixnolio.smartschools.student.model.LibraryFile_Table;
import iq.ixnolio.smartschools.student.model.Mark_Table;
import iq.ixnolio.smartschools.student.model.MessageAttachment;
import iq.ixnolio.smartschools.student.model.MessageAttachment_Table;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table;
import iq.ixnolio.smartschools.student.model.NotificationImage_Table;
import iq.ixnolio.smartschools.student.model.Notification_Table;
import iq.ixnolio.smartschools.student.model.QuestionAnswer_Table;
import iq.ixnolio.smartschools.student.model.QuestionChoice_Table;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.Quiz_Table;
import iq.ixnolio.smartschools.student.model.Rating_Table;
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem_Table;
import iq.ixnolio.smartschools.student.model.StudentDriver_Table;
import iq.ixnolio.smartschools.student.utils.AddDeviceIdToDpy;
import iq.ixnolio.smartschools.student.utils.Migration11;
import iq.ixnolio.smartschools.student.utils.Migration12;
import iq.ixnolio.smartschools.student.utils.Migration13;
import iq.ixnolio.smartschools.student.utils.Migration13_2;
import iq.ixnolio.smartschools.student.utils.Migration13_3;
import iq.ixnolio.smartschools.student.utils.Migration14_1;
import iq.ixnolio.smartschools.student.utils.Migration15_1;
import iq.ixnolio.smartschools.student.utils.Migration17_1;
import iq.ixnolio.smartschools.student.utils.Migration18_1;
import iq.ixnolio.smartschools.student.utils.Migration2;
import iq.ixnolio.smartschools.student.utils.Migration20;
import iq.ixnolio.smartschools.student.utils.Migration21;
import iq.ixnolio.smartschools.student.utils.Migration22;
import iq.ixnolio.smartschools.student.utils.Migration24;
import iq.ixnolio.smartschools.student.utils.Migration25;
import iq.ixnolio.smartschools.student.utils.Migration26;
import iq.ixnolio.smartschools.student.utils.Migration3;
import iq.ixnolio.smartschools.student.utils.Migration4;
import iq.ixnolio.smartschools.student.utils.Migration5;
import iq.ixnolio.smartschools.student.utils.Migration6;
import iq.ixnolio.smartschools.student.utils.Migration8;
import iq.ixnolio.smartschools.student.utils.MigrationAddMarkTypeToExam;
import iq.ixnolio.smartschools.student.utils.MigrationAddMarkValueToMark;
import iq.ixnolio.smartschools.student.utils.MigrationAttendanceItem;
import iq.ixnolio.smartschools.student.utils.MigrationPersonTableLatLng;
import iq.ixnolio.smartschools.student.utils.MigrationQuizTable;
import iq.ixnolio.smartschools.student.utils.MigrationQuizTableDescription;
import iq.ixnolio.smartschools.student.utils.MigrationStuffNotificationTable;
import iq.ixnolio.smartschools.student.utils.MigrationTQuizTableDescription;
import iq.ixnolio.smartschools.student.utils.StudentDB;

/**
 * All state lives in the maps and lists inherited from DatabaseDefinition. Only the constructor
 * writes them, and the overrides below just return constants, so nothing changes after
 * construction.
 */
public final class StudentDBStudentDB_Database extends DatabaseDefinition {
  /**
   * Registration is finished before the constructor returns, so the definition is complete as soon
   * as it exists. Passing the holder to each call also records in that holder that the adapter's
   * model class belongs to this database, so a lookup by model class alone can find it.
   */
  public StudentDBStudentDB_Database(DatabaseHolder holder) {
    // Each adapter receives this definition so it knows which database it belongs to. The list
    // follows the alphabetical order of the simple class names, which keeps same-named adapters
    // from different packages next to each other.
    this.addModelAdapter(new AbClass_Table(this), holder);
    this.addModelAdapter(new AbStudent_Table(this), holder);
    this.addModelAdapter(new AcaClass_Table(this), holder);
    this.addModelAdapter(new AccountHistory_Table(this), holder);
    // Some adapters, such as this one, take the holder as their first constructor argument as well
    // as the definition; the rest take only the definition.
    this.addModelAdapter(new AnswerFile_Table(holder, this), holder);
    this.addModelAdapter(new ArticleCat_Table(this), holder);
    this.addModelAdapter(new Article_ArticleCat_Table(this), holder);
    this.addModelAdapter(new Article_Table(this), holder);
    this.addModelAdapter(new AtndStudentItem_Table(this), holder);
    this.addModelAdapter(new AttendanceItem_Table(this), holder);
    this.addModelAdapter(new Attendance_Table(this), holder);
    this.addModelAdapter(new Behavior_Table(this), holder);
    this.addModelAdapter(new Contact_Table(this), holder);
    this.addModelAdapter(new Course_Table(this), holder);
    this.addModelAdapter(new DownloadableItem_Table(holder, this), holder);
    this.addModelAdapter(new Dpy_Table(this), holder);
    this.addModelAdapter(new ExamType_Table(this), holder);
    this.addModelAdapter(new Exam_Table(this), holder);
    this.addModelAdapter(new FeeTransaction_Table(this), holder);
    this.addModelAdapter(new HomeworkFile_Table(holder, this), holder);
    this.addModelAdapter(new Homework_Table(this), holder);
    this.addModelAdapter(new HwAnswer_Table(this), holder);
    this.addModelAdapter(new HwCourse_Table(this), holder);
    this.addModelAdapter(new JobTag_Table(this), holder);
    this.addModelAdapter(new LectureBlankItem_Table(holder, this), holder);
    // Written out in full because the imported LectureBlankItem_Table is the student one. The
    // staff adapter registers under its own model class, so both entries coexist and neither
    // overwrites the other in the adapter map.
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.LectureBlankItem_Table(holder, this), holder);
    this.addModelAdapter(new LectureConnectItem_Table(this), holder);
    // The reverse case: the imported LectureConnectItem_Table is the staff one, so the student
    // adapter needs its full package name here.
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.LectureConnectItem_Table(this), holder);
    this.addModelAdapter(new LectureFile_Table(holder, this), holder);
    this.addModelAdapter(new LecturePage360_Table(this), holder);
    this.addModelAdapter(new LecturePageBlanks_Table(this), holder);
    this.addModelAdapter(new LecturePageConnect_Table(this), holder);
    this.addModelAdapter(new LecturePageDraw_Table(this), holder);
    this.addModelAdapter(new LecturePageFile_Table(this), holder);
    this.addModelAdapter(new LecturePageLink_Table(this), holder);
    this.addModelAdapter(new LecturePagePoll_Table(this), holder);
    this.addModelAdapter(new LecturePageQuestion_Table(this), holder);
    this.addModelAdapter(new LecturePageSlide_Table(this), holder);
    this.addModelAdapter(new LecturePageYoutube_Table(this), holder);
    this.addModelAdapter(new LecturePage_Table(this), holder);
    // The student LecturePage adapter sits beside the staff one registered just above. Each is
    // keyed by its own model class, so code must ask for the right class to reach the right
    // adapter.
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.LecturePage_Table(this), holder);
    this.addModelAdapter(new LecturePollItem_Table(this), holder);
    this.addModelAdapter(new LectureQuestionAnswer_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.LectureQuestionAnswer_Table(this), holder);
    this.addModelAdapter(new LectureQuestionChoice_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.LectureQuestionChoice_Table(this), holder);
    this.addModelAdapter(new LectureReportStudent_Table(this), holder);
    this.addModelAdapter(new LectureSlideItem_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.LectureSlideItem_Table(this), holder);
    this.addModelAdapter(new Lecture_Table(this), holder);
    // The unqualified Lecture_Table above is the student one, so this full name is the staff
    // counterpart.
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.Lecture_Table(this), holder);
    this.addModelAdapter(new Lecture_TeachingClass_Table(this), holder);
    this.addModelAdapter(new LibraryCat_LibraryDocument_Table(this), holder);
    this.addModelAdapter(new LibraryCat_Table(this), holder);
    this.addModelAdapter(new LibraryDocument_Table(this), holder);
    this.addModelAdapter(new LibraryFile_Table(holder, this), holder);
    this.addModelAdapter(new Mark_Table(this), holder);
    this.addModelAdapter(new MenuItem_Table(this), holder);
    this.addModelAdapter(new MessageAttachment_Table(holder, this), holder);
    this.addModelAdapter(new Message_Table(this), holder);
    this.addModelAdapter(new ModelFile_Table(this), holder);
    this.addModelAdapter(new MonthlyTableItem_Table(this), holder);
    this.addModelAdapter(new NotificationImage_Table(this), holder);
    this.addModelAdapter(new Notification_Table(this), holder);
    // Pairs with the student Notification adapter on the line above. Note that the plain
    // Notification import in this file refers to the staff model, and the migrations below use
    // that meaning.
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.Notification_Table(this), holder);
    this.addModelAdapter(new OfflineAttendanceItem_Table(this), holder);
    this.addModelAdapter(new Person_Table(this), holder);
    this.addModelAdapter(new QuestionAnswer_Table(this), holder);
    this.addModelAdapter(new QuestionChoice_Table(this), holder);
    this.addModelAdapter(new QuestionImage_Table(holder, this), holder);
    this.addModelAdapter(new QuizAnswer_Table(this), holder);
    this.addModelAdapter(new QuizChoice_Table(this), holder);
    this.addModelAdapter(new QuizQuestion_Table(this), holder);
    // The imported QuizQuestion_Table is the staff one, so the student adapter is named in full
    // here. Quiz_Table below follows the opposite pattern.
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.QuizQuestion_Table(this), holder);
    this.addModelAdapter(new QuizSpyAnswer_Table(this), holder);
    this.addModelAdapter(new QuizSpyQuestion_Table(this), holder);
    this.addModelAdapter(new QuizSpyResult_Table(this), holder);
    this.addModelAdapter(new Quiz_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.staff.model.Quiz_Table(this), holder);
    this.addModelAdapter(new Quiz_TeachingClass_Table(this), holder);
    this.addModelAdapter(new Rating_Table(this), holder);
    this.addModelAdapter(new SchoolCalendarItem_Table(this), holder);
    this.addModelAdapter(new SchoolMarkString_Table(this), holder);
    this.addModelAdapter(new SchoolRating_Table(this), holder);
    this.addModelAdapter(new School_Table(this), holder);
    this.addModelAdapter(new SentNotification_Table(this), holder);
    this.addModelAdapter(new Spy_Table(this), holder);
    this.addModelAdapter(new StudentAnswerFile_Table(holder, this), holder);
    this.addModelAdapter(new StudentDriver_Table(this), holder);
    this.addModelAdapter(new SupervisedClass_Table(this), holder);
    this.addModelAdapter(new TeClassCourse_Table(this), holder);
    this.addModelAdapter(new TeHomework_Table(this), holder);
    this.addModelAdapter(new TeHomework_TeachingClass_Table(this), holder);
    this.addModelAdapter(new TeHwAnswer_Table(this), holder);
    this.addModelAdapter(new TeMonthlyTimeTableItem_Table(this), holder);
    this.addModelAdapter(new TeacherDriver_Table(this), holder);
    this.addModelAdapter(new TeachingClass_Table(this), holder);
    this.addModelAdapter(new TeachingStudent_Table(this), holder);
    this.addModelAdapter(new TimeTableItem_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.TimeTableItem_Table(this), holder);
    this.addModelAdapter(new Topic_Table(this), holder);
    // There are three Topic adapters. The imported one is from staff, this one is from driver and
    // the next is from student, each keyed by its own class.
    this.addModelAdapter(new iq.ixnolio.smartschools.driver.model.Topic_Table(this), holder);
    this.addModelAdapter(new iq.ixnolio.smartschools.student.model.Topic_Table(this), holder);
    this.addModelAdapter(new Tpy_Table(this), holder);
    this.addModelAdapter(new UploadableItem_Table(holder, this), holder);
    this.addModelAdapter(new Wisdom_Table(this), holder);
    // Query adapters map the rows of a query onto a class that has no table of its own, so they go
    // through addQueryModelAdapter and not addModelAdapter.
    this.addQueryModelAdapter(new MessagesContact_QueryTable(this), holder);
    this.addQueryModelAdapter(new TableMonth_QueryTable(this), holder);
    // Student counterpart of the imported staff TableMonth_QueryTable, again kept apart by class.
    this.addQueryModelAdapter(new iq.ixnolio.smartschools.student.fragments.TableMonth_QueryTable(this), holder);
    // Migrations are listed from the newest version to the oldest, but that order has no effect
    // across versions, because they are grouped by version number and run in ascending version
    // order. Only the order within a single version matters. For example, a device stored at
    // version 28 that upgrades to 32 runs the two version-29 migrations, then version 30, then 31,
    // then this one at 32.
    this.addMigration(32, new MigrationAttendanceItem.Migration32());
    // Both this migration and the nested Migration32 come from MigrationAttendanceItem, but they
    // are filed under different versions. A device already at 31 runs only the nested one.
    this.addMigration(31, new MigrationAttendanceItem());
    this.addMigration(30, new MigrationAddMarkValueToMark());
    // Two migrations share version 29. They run in the order they are added, so AddDeviceIdToDpy
    // finishes before MigrationAddMarkTypeToExam starts.
    this.addMigration(29, new AddDeviceIdToDpy(Dpy.class));
    this.addMigration(29, new MigrationAddMarkTypeToExam());
    // Some migrations are built with a model class passed in. The others take no argument and hold
    // any target in their own code.
    this.addMigration(28, new MigrationPersonTableLatLng(Person.class));
    this.addMigration(27, new MigrationQuizTableDescription(Quiz.class));
    // This one is handed the staff Quiz class, while the migration just above gets the student
    // Quiz. Both run at version 27, in that order.
    this.addMigration(27, new MigrationTQuizTableDescription(iq.ixnolio.smartschools.staff.model.Quiz.class));
    // Four migrations run at version 26, in this order. What places each one is the number passed
    // to addMigration, not the number in its class name, so Migration25 runs here at 26.
    this.addMigration(26, new Migration25());
    this.addMigration(26, new Migration26(Spy.class));
    this.addMigration(26, new MigrationQuizTable(iq.ixnolio.smartschools.staff.model.Quiz.class));
    this.addMigration(26, new MigrationStuffNotificationTable(Notification.class));
    // No migrations are filed under versions 25, 22, 19, 16, 10, 9 or 7. An upgrade that passes
    // through those versions finds nothing for them and moves on to the next filed version.
    this.addMigration(24, new Migration24());
    // Migration22 is filed under version 23, and nothing is filed under 22.
    this.addMigration(23, new Migration22(School.class));
    this.addMigration(21, new Migration21(SentNotification.class));
    this.addMigration(20, new Migration20(LibraryFile.class));
    this.addMigration(18, new Migration18_1());
    this.addMigration(17, new Migration17_1());
    this.addMigration(15, new Migration15_1());
    this.addMigration(14, new Migration14_1(MessageAttachment.class));
    // Three migrations at version 13, run in this order. The Notification class here is the staff
    // model, because of the import.
    this.addMigration(13, new Migration13(Notification.class));
    this.addMigration(13, new Migration13_2(MessageAttachment.class));
    this.addMigration(13, new Migration13_3());
    this.addMigration(12, new Migration12());
    this.addMigration(11, new Migration11());
    // The step from version 6 goes straight to version 8. A device at 6 runs Migration8 next, then
    // 11.
    this.addMigration(8, new Migration8());
    this.addMigration(6, new Migration6());
    this.addMigration(5, new Migration5());
    this.addMigration(4, new Migration4());
    this.addMigration(3, new Migration3());
    // This is the lowest version with a migration. A device upgrading from version 1 runs the
    // whole chain from here up to 32, one version at a time.
    this.addMigration(2, new Migration2(School.class));
  }

  /**
   * StudentDB is the class by which this definition is found, so anything that looks the database
   * up through StudentDB.class lands on this object.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return StudentDB.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * With checks off, DBFlow does not run an integrity check on the database file when it opens it.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * Returning false means DBFlow keeps no backup copy of the database, so there is nothing to fall
   * back on if the file is damaged.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * The schema version DBFlow hands to SQLite. The upgrade walk stops at this number, so it must
   * be at least the highest migration key, which is currently 32. Any migration filed under a
   * higher version would never run. Raising the number without filing a migration under the new
   * version means no migration code runs for that step.
   */
  @Override
  public final int getDatabaseVersion() {
    return 32;
  }
}
