/*
 * Runs the app's DBFlow database under Robolectric and checks it from several sides. A scripted
 * log-in through AppRun fills it, and then the test checks the schema version, that every model
 * adapter has a real SQLite table, and the app's own session and menu queries. Other tests build a
 * version-31 file by hand to drive the migration path, and use the saveLogin helper to save linked
 * School, Person, Spy and MenuItem rows. With those rows they exercise the active-person flag, a
 * failing async transaction and the per-student delete. The tests that save rows call FlowManager
 * directly, so they depend on the database already being open when the test starts.
 */
package iq.ixnolio.smartschools.student.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.model.AcaClass;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.MenuItem_Table;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.School;
import iq.ixnolio.smartschools.model.SchoolRating;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Spy_Table;
import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.model.Homework_Table;
import iq.ixnolio.smartschools.student.model.Rating;
import iq.ixnolio.smartschools.student.model.Rating_Table;

/**
 * The app's database (SchoolsApp.initFlowManager opens it at start): every table created, a login's data saved and
 * read back with the app's queries, an upgrade, transactions, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentDBTest {
    /**
     * Robolectric's application context, used to open raw SQLite files and passed to the app's
     * session and logout code.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStudentsLogInIsSavedInTheTablesTheAppCreatedAndReadBackByItsQueries() throws Exception {
        // try-with-resources makes the AppRun's close run even when an assertion fails part way.
        try (AppRun run = AppRun.start()) {
            run.launch();
            run.logIn("demo-1001");
            DatabaseDefinition database = FlowManager.getDatabase(StudentDB.class);
            // 32 is the version the opened database reports; raising the database's version means
            // raising this number.
            assertEquals(32, database.getWritableDatabase().getVersion());
            // More than 100 adapters catches most of the tables dropping out of the generated
            // config, without pinning an exact count.
            assertTrue(database.getModelAdapters().size() > 100);
            for (ModelAdapter<?> adapter : database.getModelAdapters()) {
                // DBFlow gives table names quoted in backticks, such as `Rating`, while
                // sqlite_master stores them bare as Rating, so the quotes are stripped before the
                // lookup.
                String table = adapter.getTableName().replace("`", "");
                Cursor cursor = database.getWritableDatabase().rawQuery(
                        "SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
                // The table name is the failure message, so a missing table is named in the
                // report.
                assertTrue(table, cursor.moveToFirst());
                cursor.close();
            }
            assertEquals("Sara Student", Person.getActivePerson().getName());
            // Looks the session up by school id and two numeric ids; the same ids under another
            // school id give null, so the lookup is keyed on the school as well.
            Session session = Session.loadSessionOfIds(context, "demo", 101, 201);
            assertEquals("Demo School", session.getSchool().getSchoolName());
            assertEquals(201, session.getSpy().getId());
            assertEquals("Sara Student", session.getSpy().getPerson().getName());
            assertNotNull(session.getSpy().getStAcaClass());
            assertNull(Session.loadSessionOfIds(context, "other", 101, 201));
            // More than ten menu rows under school demo shows that the log-in stored the school's
            // menu.
            assertTrue(SQLite.select().from(MenuItem.class).where(MenuItem_Table.scId.eq("demo")).queryList().size() > 10);
        }
    }

    @Test
    public void anUpgradeFromVersion31RunsTheLaterMigrationsAndKeepsTheRows() {
        // Builds a version-31 file with only the Rating table in its older shape and one row; mode
        // 0 is Context.MODE_PRIVATE.
        android.database.sqlite.SQLiteDatabase old = context.openOrCreateDatabase("v31.db", 0, null);
        old.execSQL("CREATE TABLE `Rating`(`id` INTEGER, `scId` TEXT, `spyId` INTEGER, `date` INTEGER, `rating` TEXT, `seen` INTEGER, PRIMARY KEY(`id`, `scId`))");
        old.execSQL("INSERT INTO `Rating` VALUES (1, 'sc1', 11, 5, 'good', 0)");
        // setVersion writes SQLite's user_version, which DBFlow compares with its own version to
        // choose which migrations to run.
        old.setVersion(31);
        old.close();
        // Re-initialises FlowManager with StudentDB named v31; DBFlow adds its default .db
        // extension, so it opens the file built above instead of the app's usual one.
        FlowManager.init(FlowConfig.builder(context)
                .addDatabaseConfig(DatabaseConfig.builder(StudentDB.class).databaseName("v31").build())
                .build());
        // Migration32 adds Rating.value and makes the school rating tables
        Rating rating = SQLite.select().from(Rating.class).querySingle();
        // The pre-upgrade row keeps its rating text, and the new column reads 0 for it.
        assertEquals("good", rating.getRating());
        assertEquals(0, rating.getValue());
        assertEquals(32, FlowManager.getDatabase(StudentDB.class).getWritableDatabase().getVersion());
        // The version-31 file had no school rating table, so a successful save shows the upgrade
        // created it.
        SchoolRating schoolRating = new SchoolRating();
        schoolRating.id = 1;
        schoolRating.setScId("sc1");
        schoolRating.setRating("A");
        assertTrue(schoolRating.save());
    }

    /**
     * Saves the rows one log-in leaves for a student of school scId: the School, a type-1 Person,
     * a Spy tying that person to class 3 and a year id, and one MenuItem, all stamped with scId.
     * Returns the person so tests can mark it active.
     */
    private Person saveLogin(String scId, long personId, long spyId) {
        School school = new School(scId, 1, "School " + scId, "http://127.0.0.1", "IQD", null);
        school.save();
        Person person = new Person();
        person.id = personId;
        person.setScId(scId);
        person.setName("Student " + personId);
        person.setCode("code" + personId);
        person.setType(1);
        person.save();
        AcaClass aca = new AcaClass();
        aca.id = 3;
        aca.setScId(scId);
        aca.setTitle("3rd");
        Spy spy = new Spy();
        spy.setId(spyId);
        spy.setStAcaClass(aca); // Spy.setScId stamps its class too
        spy.setScId(scId);
        spy.setPerson(person);
        spy.setYearId(2024);
        spy.save();
        MenuItem item = new MenuItem(5);
        item.setScId(scId);
        item.save();
        return person;
    }

    @Test
    public void theActivePersonIsTheOneLastMarked() {
        // Two log-ins in different schools; after marking first and then second, the count check
        // proves that marking one clears the flag on the rest.
        Person first = saveLogin("sc1", 7, 11);
        Person second = saveLogin("sc2", 8, 12);
        first.setActivePerson();
        second.setActivePerson();
        assertEquals(8, Person.getActivePerson().getId());
        assertEquals(1, SQLite.selectCountOf().from(Person.class).where(
                iq.ixnolio.smartschools.model.Person_Table.active.eq(true)).count());
    }

    @Test
    public void aFailingTransactionRollsBackAndCallsItsErrorCallback() {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicReference<Boolean> succeeded = new AtomicReference<>(false);
        // Both saves run inside one transaction; the Person with no scId throws, so the School
        // saved just before it has to be rolled back.
        FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(wrapper -> {
            new School("sc9", 1, "Half", "d", "IQD", null).save(wrapper);
            new Person().save(wrapper); // no scId: app's BaseModel refuses it
        }).success(t -> succeeded.set(true)).error((t, e) -> failure.set(e)).build().execute();
        // The asserts read the two references straight after execute, with no wait.
        assertTrue(failure.get() instanceof IllegalStateException);
        assertFalse(succeeded.get());
        // Built with only its id fields, this School is used just to ask whether sc9 is stored.
        assertFalse(new School("sc9", 1, null, null, null, null).exists());
    }

    @Test
    public void logoutDeletesTheStudentsDataOnly() {
        // Two students of school sc1 (persons 7 and 8, spies 11 and 12), each given one homework
        // and one rating with id spy*10, that is 110 and 120.
        saveLogin("sc1", 7, 11);
        saveLogin("sc1", 8, 12);
        for (long spy : new long[]{11, 12}) {
            Homework homework = new Homework();
            homework.id = spy * 10;
            homework.setScId("sc1");
            homework.setSpyId(spy);
            homework.setTitle("hw");
            homework.save();
            Rating rating = new Rating(spy * 10, "sc1", spy, 1700000000L, "good");
            rating.save();
        }
        // Called with person id 7, while the checks below look rows up by spy 11, the spy saved
        // with person 7, so the delete has to find the spy from the person.
        StudentDB.INSTANCE.deleteStudentData(context, 7, "sc1");
        assertEquals(0, SQLite.selectCountOf().from(Homework.class).where(Homework_Table.spyId.eq(11L)).count());
        assertEquals(0, SQLite.selectCountOf().from(Rating.class).where(Rating_Table.spyId.eq(11L)).count());
        assertFalse(SQLite.selectCountOf().from(Spy.class).where(Spy_Table.id.eq(11L)).hasData());
        // the other student of the school keeps everything
        assertEquals(1, SQLite.selectCountOf().from(Homework.class).where(Homework_Table.spyId.eq(12L)).count());
        assertTrue(SQLite.selectCountOf().from(Spy.class).where(Spy_Table.id.eq(12L)).hasData());
    }
}
