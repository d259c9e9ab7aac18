/*
 * Assembles a Session from locally stored rows: a Person, the School matched by the person's scId,
 * and at most one year record whose kind follows the person's type (1 Spy, 2 Tpy, 3 Dpy). Each
 * database loader queries Person first, then School, then the year record. If the person or school
 * is not found, or a query throws, the loader returns null; a thrown exception is first reported
 * through CrashUtils. getAppState combines the school and year record app states, logoutPerson
 * removes a person's background work, notifications and local rows, and sessions compare by person
 * and school together.
 */
package iq.ixnolio.smartschools.model;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.work.WorkManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

import iq.ixnolio.smartschools.driver.model.Dpy;
import iq.ixnolio.smartschools.driver.model.Dpy_Table;
import iq.ixnolio.smartschools.staff.TeacherDB;
import iq.ixnolio.smartschools.student.model.Topic;
import iq.ixnolio.smartschools.student.service.BirthDayWorker;
import iq.ixnolio.smartschools.student.service.InfoWorker;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

/**
 * Holds the school, the person and the person's year record (student, teacher or driver).
 */
public class Session {

    /**
     * Driver year record, filled only for type 3 persons; the four-argument constructor leaves it
     * null.
     */
    private Dpy dpy;
    private School school;
    private Person person;
    private Spy spy;
    private Tpy tpy;

    public Session() {
    }


    /**
     * Takes only student and teacher records; a driver record must be added afterwards through
     * setDpy.
     */
    public Session(School school, Person person, Spy spy, Tpy tpy) {
        this.school = school;
        this.person = person;
        this.spy = spy;
        this.tpy = tpy;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Spy getSpy() {
        return spy;
    }

    public Tpy getTpy() {
        return tpy;
    }

    public Dpy getDpy() {
        return dpy;
    }

    public void setSpy(Spy spy) {
        this.spy = spy;
    }

    public void setTpy(Tpy tpy) {
        this.tpy = tpy;
    }

    public void setDpy(Dpy dpy) {
        this.dpy = dpy;
    }

    /**
     * Returns the higher of the school's app state and the app state of the person's year record.
     */
    public int getAppState() {
        // Only school is checked here. person is read without a null check, and a missing year
        // record for its type leaves s at 0.
        if (school == null) throw new IllegalStateException("Session is not initialized");
        int s = 0;
        if (person.getType() == 1) {
            if (spy != null) s = spy.getAppState();
        } else if (person.getType() == 2) {
            if (tpy != null) s = tpy.getAppState();
        } else if (person.getType() == 3) {
            if (dpy != null) s = dpy.getAppState();
        }
        // For example, a school app state of 1 and a year record app state of 3 gives 3; when the
        // type matches no branch, s stays 0 and the result is the school's value or 0, whichever
        // is larger.
        return Math.max(school.getAppState(), s);
    }

    /**
     * Bind the App with any Available Session By finding any available User from DB
     */
    public static Session loadAnySession(Context context) {
        // Accepts any stored person, not only the active one: the query orders on the active
        // column and keeps the first row it gets.
        try {
            Person p = SQLite.select()
                    .from(Person.class)
                    .orderBy(Person_Table.active, true)
                    .querySingle();
            if (p != null) {
                // The school is matched by the person's scId alone.
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                if (s != null) {
                    Session session = new Session();
                    session.setPerson(p);
                    session.setSchool(s);
                    // Among the person's records in this school, the highest yearId sorts first,
                    // so the latest year is taken; if no record is found the slot stays null and
                    // the session is still returned.
                    if (p.getType() == 1) {
                        Spy m = SQLite.select().from(Spy.class)
                                .where(Spy_Table.person_id.eq(p.getId()))
                                .orderBy(Spy_Table.yearId, false)
                                .and(Spy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setSpy(m);
                    } else if (p.getType() == 2) {
                        Tpy teacher = SQLite.select().from(Tpy.class)
                                .where(Tpy_Table.person_id.eq(p.getId()))
                                .orderBy(Tpy_Table.yearId, false)
                                .and(Tpy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setTpy(teacher);
                    } else if (p.getType() == 3) {
                        Dpy x = SQLite.select().from(Dpy.class)
                                .where(Dpy_Table.person_id.eq(p.getId()))
                                .orderBy(Dpy_Table.yearId, false)
                                .and(Dpy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setDpy(x);
                    }
                    return session;
                } else {
                    // A person without a stored school is treated as unusable: every Person row is
                    // deleted, not only this one, and null is returned.
                    SQLite.delete().from(Person.class).execute();
                }
            } else {
                // With no person stored at all, every School row is deleted too, leaving both
                // tables empty.
                SQLite.delete().from(School.class).execute();
            }
        } catch (Exception e) {
            // Any query failure is reported and swallowed, so the caller only sees null.
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bind the App with the Session of the active User from DB
     */
    public static Session loadLastSession(Context context) {
        // Unlike loadAnySession, only a person flagged active is accepted, and nothing is deleted
        // when the person or the school is missing.
        try {
            Person p = SQLite.select()
                    .from(Person.class)
                    .where(Person_Table.active.eq(true))
                    .querySingle();
            if (p != null) {
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                if (s != null) {
                    Session session = new Session();
                    session.setPerson(p);
                    session.setSchool(s);
                    // Same type-to-record mapping as loadAnySession, one record kind per person
                    // type.
                    if (p.getType() == 1) {
                        Spy m = SQLite.select().from(Spy.class)
                                .where(Spy_Table.person_id.eq(p.getId()))
                                .orderBy(Spy_Table.yearId, false)
                                .and(Spy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setSpy(m);
                    } else if (p.getType() == 2) {
                        Tpy teacher = SQLite.select().from(Tpy.class)
                                .where(Tpy_Table.person_id.eq(p.getId()))
                                .orderBy(Spy_Table.yearId, false)
                                .and(Tpy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setTpy(teacher);
                    } else if (p.getType() == 3) {
                        Dpy x = SQLite.select().from(Dpy.class)
                                .where(Dpy_Table.person_id.eq(p.getId()))
                                .orderBy(Dpy_Table.yearId, false)
                                .and(Dpy_Table.scId.eq(s.getScId()))
                                .querySingle();
                        session.setDpy(x);
                    }
                    return session;
                }
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find the teacher Session of the given school and Tpy id
     */
    public static Session loadTpySessionOfIds(Context context, String scId, long tpyId) {
        try {
            // Columns are qualified with their table because the join with Tpy also has columns
            // named id and scId, and the person must be read from the Person side of the join.
            IProperty[] properties = {Person_Table.id.withTable(), Person_Table.name.withTable(),
                    Person_Table.scId.withTable(), Person_Table.birthDate.withTable(), Person_Table.address.withTable(),
                    Person_Table.phone.withTable(), Person_Table.code.withTable(), Person_Table.type.withTable(),
                    Person_Table.gender.withTable(), Person_Table.imageUrl.withTable(),
                    Person_Table.congratulatedYear.withTable(), Person_Table.token.withTable(),
                    Person_Table.active.withTable(), Person_Table.lng.withTable(), Person_Table.lat.withTable()};
            // The explicit column list must cover all Person columns. This check throws when the
            // Person table's column count is not 15, so any change to Person's columns must update
            // both the list and this number.
            if (Person_Table.ALL_COLUMN_PROPERTIES.length != 15) {
                throw new RuntimeException("Arrays must be equal");
            }
            // The inner join keeps only the person linked to the Tpy row with tpyId, and the scId
            // filter rejects a match from another school.
            Person p = SQLite.select(properties).from(Person.class)
                    .innerJoin(Tpy.class)
                    .on(Tpy_Table.person_id.eq(Person_Table.id.withTable()))
                    .where(Tpy_Table.id.withTable().eq(tpyId))
                    .and(Person_Table.scId.withTable().eq(scId))
                    .querySingle();
            if (p != null) {
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                // A person whose school row is missing gives null, without deleting anything.
                if (s == null) return null;
                Session session = new Session();
                session.setPerson(p);
                session.setSchool(s);
                // The Tpy row is read separately by its id so that the session holds the full
                // record, not just the joined person columns.
                Tpy x = SQLite.select().from(Tpy.class)
                        .where(Tpy_Table.id.eq(tpyId))
                        .and(Tpy_Table.scId.eq(s.getScId()))
                        .querySingle();
                session.setTpy(x);
                return session;
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find the student Session of the given school and Spy id
     */
    public static Session loadSpySessionOfIds(Context context, String scId, long spyId) {
        try {
            // Same qualified column list and column-count check as loadTpySessionOfIds, here
            // joined with Spy instead.
            IProperty[] properties = {Person_Table.id.withTable(), Person_Table.name.withTable(),
                    Person_Table.scId.withTable(), Person_Table.birthDate.withTable(), Person_Table.address.withTable(),
                    Person_Table.phone.withTable(), Person_Table.code.withTable(), Person_Table.type.withTable(),
                    Person_Table.gender.withTable(), Person_Table.imageUrl.withTable(),
                    Person_Table.congratulatedYear.withTable(), Person_Table.token.withTable(),
                    Person_Table.active.withTable(), Person_Table.lng.withTable(), Person_Table.lat.withTable()};
            if (Person_Table.ALL_COLUMN_PROPERTIES.length != 15) {
                throw new RuntimeException("Arrays must be equal");
            }
            Person p = SQLite.select(properties).from(Person.class)
                    .innerJoin(Spy.class)
                    .on(Spy_Table.person_id.eq(Person_Table.id.withTable()))
                    .where(Spy_Table.id.withTable().eq(spyId))
                    .and(Person_Table.scId.withTable().eq(scId))
                    .querySingle();
            if (p != null) {
                // Here the school is looked up by the scId argument; the join has already required
                // the person's scId to equal it.
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(scId))
                        .querySingle();
                if (s == null) return null;
                Session session = new Session();
                session.setPerson(p);
                session.setSchool(s);
                Spy x = SQLite.select().from(Spy.class)
                        .where(Spy_Table.id.eq(spyId))
                        .and(Spy_Table.scId.eq(s.getScId()))
                        .querySingle();
                session.setSpy(x);
                return session;
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find the Session of the given school and year record id; type 1 looks up a Spy, type 2 a Tpy
     */
    public static Session loadPpySessionOfIds(Context context, String scId, long id, int type) {
        try {
            // Same qualified column list and column-count check, applied before either branch runs
            // its query.
            IProperty[] properties = {Person_Table.id.withTable(), Person_Table.name.withTable(),
                    Person_Table.scId.withTable(), Person_Table.birthDate.withTable(), Person_Table.address.withTable(),
                    Person_Table.phone.withTable(), Person_Table.code.withTable(), Person_Table.type.withTable(),
                    Person_Table.gender.withTable(), Person_Table.imageUrl.withTable(),
                    Person_Table.congratulatedYear.withTable(), Person_Table.token.withTable(),
                    Person_Table.active.withTable(), Person_Table.lat.withTable(), Person_Table.lng.withTable()};
            if (Person_Table.ALL_COLUMN_PROPERTIES.length != 15) {
                throw new RuntimeException("Arrays must be equal");
            }
            // Any type other than 1 or 2 leaves p null, so the method returns null.
            Person p = null;
            if (type == 1) {
                p = SQLite.select(properties).from(Person.class)
                        .innerJoin(Spy.class)
                        .on(Spy_Table.person_id.eq(Person_Table.id.withTable()))
                        .where(Spy_Table.id.withTable().eq(id))
                        .and(Person_Table.scId.withTable().eq(scId))
                        .querySingle();
            } else if (type == 2) {
                p = SQLite.select(properties).from(Person.class)
                        .innerJoin(Tpy.class)
                        .on(Tpy_Table.person_id.eq(Person_Table.id.withTable()))
                        .where(Tpy_Table.id.withTable().eq(id))
                        .and(Person_Table.scId.withTable().eq(scId))
                        .querySingle();
            }


            if (p != null) {
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                if (s == null) return null;
                Session session = new Session();
                session.setPerson(p);
                session.setSchool(s);
                // The record kind is chosen from the loaded person's stored type, not from the
                // type argument; the join only guarantees that id matched a record of the
                // argument's kind.
                if (p.getType() == 1) {
                    Spy x = SQLite.select().from(Spy.class)
                            .where(Spy_Table.id.eq(id))
                            .and(Spy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setSpy(x);
                } else if (p.getType() == 2) {
                    Tpy x = SQLite.select().from(Tpy.class)
                            .where(Tpy_Table.id.eq(id))
                            .and(Tpy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setTpy(x);
                }
                return session;
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find the Required Session by using the following Unique Ids
     */
    public static Session loadSessionOfIds(Context ctx, String scId, long personId, long spyId) {
        try {
            // Both the person id and the school id must match, so a person with the same id in
            // another school is not picked up.
            Person p = SQLite.select().from(Person.class)
                    .where(Person_Table.id.eq(personId))
                    .and(Person_Table.scId.eq(scId))
                    .querySingle();
            if (p != null) {
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                if (s == null) return null;
                Session session = new Session();
                session.setPerson(p);
                session.setSchool(s);
                // spyId is used as the record id for every type: for a teacher it must be a Tpy id
                // and for a driver a Dpy id. A record that exists but belongs to another person
                // leaves the slot null.
                if (p.getType() == 1) {
                    Spy m = SQLite.select().from(Spy.class)
                            .where(Spy_Table.person_id.eq(p.getId()))
                            .and(Spy_Table.id.eq(spyId))
                            .and(Spy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setSpy(m);
                } else if (p.getType() == 2) {
                    Tpy teacher = SQLite.select().from(Tpy.class)
                            .where(Tpy_Table.person_id.eq(p.getId()))
                            .and(Tpy_Table.id.eq(spyId))
                            .and(Tpy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setTpy(teacher);
                } else if (p.getType() == 3) {
                    Dpy m = SQLite.select().from(Dpy.class)
                            .where(Dpy_Table.person_id.eq(p.getId()))
                            .and(Dpy_Table.id.eq(spyId))
                            .and(Dpy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setDpy(m);
                }
                // The session is returned even when the year record lookup found nothing.
                return session;
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Find the Required Session by using the following Unique Ids
     */
    public static Session loadSessionOfIds(Context ctx, String scId, long personId) {
        try {
            // Same person lookup as the four-argument overload, but it takes the latest year
            // record instead of a given one.
            Person p = SQLite.select().from(Person.class)
                    .where(Person_Table.id.eq(personId))
                    .and(Person_Table.scId.eq(scId))
                    .querySingle();
            if (p != null) {
                School s = SQLite.select().from(School.class)
                        .where(School_Table.scId.eq(p.scId))
                        .querySingle();
                // A person whose school is gone is cleaned up here. Students and staff are first
                // unsubscribed from their topics, then only this one person row is deleted, unlike
                // loadAnySession, which deletes every Person row.
                if (s == null) {
                    if (p.getType() == 1) {
                        Topic.unSubscribeStudentFromMyTopics(ctx, personId, scId);
                    } else if (p.getType() == 2) {
                        iq.ixnolio.smartschools.staff.model.Topic.unSubscribeStaffFromMyTopics(personId, scId);
                    }
                    p.delete();
                    return null;
                }
                Session session = new Session();
                session.setPerson(p);
                session.setSchool(s);
                if (p.getType() == 1) {
                    // Highest yearId first, so the latest year in this school is kept.
                    Spy m = SQLite.select().from(Spy.class)
                            .where(Spy_Table.person_id.eq(personId))
                            .orderBy(Spy_Table.yearId, false)
                            .and(Spy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setSpy(m);
                } else if (p.getType() == 2) {
                    Tpy teacher = SQLite.select().from(Tpy.class)
                            .where(Tpy_Table.person_id.eq(personId))
                            .orderBy(Tpy_Table.yearId, false)
                            .and(Tpy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setTpy(teacher);
                } else if (p.getType() == 3) {
                    Dpy x = SQLite.select().from(Dpy.class)
                            .where(Dpy_Table.person_id.eq(personId))
                            .orderBy(Dpy_Table.yearId, false)
                            .and(Dpy_Table.scId.eq(s.getScId()))
                            .querySingle();
                    session.setDpy(x);
                }
                return session;
            }
        } catch (Exception e) {
            CrashUtils.logCrash(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * creates a placeholder session with an empty school and person
     */
    public static Session emptySession() {
        // Type 0 matches no record branch, so getAppState returns the school's app state or 0,
        // whichever is larger. spy and tpy are empty objects rather than null, while dpy stays
        // null.
        Session m = new Session();
        m.school = new School("", 1, "", "app.school.iq", "", "0");
        m.person = new Person();
        m.person.setToken("");
        m.person.setName("");
        m.person.setType(0);
        m.spy = new Spy();
        m.tpy = new Tpy();
        return m;
    }

    /**
     * creates a session from the account history of the given person
     */
    public static Session loadHistorySession(String scId, long id) {
        // Only the AccountHistory row is read; no Person or School row is consulted, so the
        // session carries just the ids, image, code and school name and domain that the history
        // holds.
        AccountHistory history = SQLite.select()
                .from(AccountHistory.class)
                .where(AccountHistory_Table.personId.eq(id))
                .and(AccountHistory_Table.scId.eq(scId))
                .querySingle();
        if (history != null) {
            Session m = new Session();
            m.school = new School(scId, 1, history.getSchoolName(), history.getDomain(), "", "0");
            Person p = new Person();
            p.id = id;
            p.setImageUrl(history.getImageUrl());
            p.setCode(history.getCode());
            m.setPerson(p);
            // Only the first positive id is kept, checked in the order Spy, Tpy, Dpy; a null or
            // zero id counts as absent, and if none is positive the session has no year record.
            if (history.getSpyId() != null && history.getSpyId() > 0) {
                Spy k = new Spy();
                k.setId(history.getSpyId());
                m.setSpy(k);
            } else if (history.getTpyId() != null && history.getTpyId() > 0) {
                Tpy k = new Tpy();
                k.setId(history.getTpyId());
                m.setTpy(k);
            } else if (history.getDpyId() != null && history.getDpyId() > 0) {
                Dpy k = new Dpy();
                k.setId(history.getDpyId());
                m.setDpy(k);
            }
            return m;
        } else {
            return null;
        }
    }


    /**
     * logout the person: cancel their workers and notifications, then delete their local data
     */
    public static void logoutPerson(Context context, Person old, Spy spy, Tpy tpy) {
        // Workers are cancelled before old.delete() because cancelAllWorkers counts the school's
        // stored persons and expects this person to still be among them.
        cancelAllWorkers(context, old);
        // Notifications are cancelled on a separate thread, so this part can still be running
        // after the method has returned and the rows are deleted.
        new Thread(() -> {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getActiveNotifications needs API 23 (M); on older versions no notification is
            // cancelled here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarNotification[] notifications = mNotificationManager.getActiveNotifications();
                for (StatusBarNotification notification : notifications) {
                    // getLong returns 0 when an extra is absent, which is why each match also
                    // requires a nonzero id; a notification is cancelled if any one of the three
                    // ids belongs to this person.
                    long mPersonId = notification.getNotification().extras.getLong("personId");
                    long mTpyId = notification.getNotification().extras.getLong("tpyId");
                    long mSpyId = notification.getNotification().extras.getLong("spyId");
                    if ((mPersonId != 0 && mPersonId == old.id) ||
                            (mTpyId != 0 && tpy != null && mTpyId == tpy.id) ||
                            (mSpyId != 0 && spy != null && mSpyId == spy.id)) {
                        mNotificationManager.cancel(notification.getId());
                    }
                }
            }
        }).start();

        // Type-specific data is removed first; type 3 has no extra cleanup, so only the Person row
        // is deleted.
        if (old.getType() == 1) {
            StudentDB.INSTANCE.deleteStudentData(context, old.getId(), old.scId);
        } else if (old.getType() == 2) {
            TeacherDB.deletePerson(old.scId, old.id);
        } else if (old.getType() == 3) {
        }


        old.delete();

    }


    /**
     * cancel Worker of the Given Person From Work Manager System
     *
     * @param person whose workers are cancelled
     */
    private static void cancelAllWorkers(Context ctx, Person person) {
        // Both tags are built from scId and the person id, so only this person's info and birthday
        // work is cancelled.
        WorkManager m = WorkManager.getInstance(ctx.getApplicationContext());
        m.cancelAllWorkByTag(InfoWorker.Companion.getTag(person.scId, person.id));
        m.cancelAllWorkByTag(BirthDayWorker.Companion.getTag(person.scId, person.id));

        // The count includes the person being logged out. With two stored persons in the school,
        // remaining is 2 and the socket work is kept for the other one.
        List<Person> remaining = SQLite.select().from(Person.class).where(Person_Table.scId.eq(person.scId))
                .queryList();
        // the school's socket work is cancelled only when this is its last person
        if (remaining.size() == 1) {
            m.cancelAllWorkByTag("ws-" + person.scId);
        }
    }

    @Override
    public String toString() {
        // Returns Object's default identity string, not the session's contents.
        return super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Session that = (Session) obj;
        // A session lacking a person or a school is unequal to every session except itself.
        if (this.person == null || this.school == null) return false;
        if (that.person == null || that.school == null) return false;
        return person.equals(that.person) && school.equals(that.school);
    }

    @Override
    public int hashCode() {
        // Hashes only the person; equal sessions have equal persons, so this stays consistent with
        // equals.
        return person.hashCode();
    }
}
