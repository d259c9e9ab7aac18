package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.info.InfoFragment;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.staff.model.TeacherDriver;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.model.TimeTableItem;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsClassesFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsListFragment;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRatingsTabsFragment;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationFragment;
import iq.ixnolio.smartschools.staff.notifications.NotificationReadFragment;
import iq.ixnolio.smartschools.staff.notifications.ReceivedNotificationsFragment;
import iq.ixnolio.smartschools.staff.notifications.SentNotificationsFragment;
import iq.ixnolio.smartschools.staff.timetable.MonthlyTimeTableFragment;
import iq.ixnolio.smartschools.staff.timetable.TimeTableFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The teacher's home and class jobs from the launcher, logged in with the seeded teacher's
 * code against the stand-in server; a tall phone, so that the whole side menu shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TeacherJobsTest {
    private AppRun run;

    @Before
    public void logIn() throws Exception {
        run = AppRun.start();
        run.launch();
        assertEquals(MainActivity.class, run.logIn("demo-2002").getClass());
    }

    @After
    public void stop() {
        run.close();
    }

    /** Taps the row of a list (an AdapterView) that shows the text, as a finger on that row does. */
    private void tapRow(String text) {
        View v = run.byText(text);
        if (v == null) throw new AssertionError("no row " + text + " in " + run.texts());
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(AppRun.reachable(v, text), position, list.getItemIdAtPosition(position));
        run.settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    public void theLogInSyncStoresTheTeachersClassesAndTimetableAndShowsTheHome() {
        assertEquals(MainFragment.class, run.top().getClass());
        run.see("Tariq Teacher");
        run.see("Attendance");
        // the longest tile labels show whole
        for (String label : List.of("Sent administrative notifications", "Send to students' phones")) {
            TextView tile = (TextView) run.byText(label);
            // A label fits when its text layout is no taller than the view's height minus top and
            // bottom padding.
            assertTrue(label, tile.getLayout().getHeight() <= tile.getHeight() - tile.getTotalPaddingTop() - tile.getTotalPaddingBottom());
        }
        // The login sync must have stored the teacher's 2 classes and 3 timetable rows in the
        // local database.
        assertEquals(2, SQLite.select().from(TeachingClass.class).queryList().size());
        assertEquals(3, SQLite.select().from(TimeTableItem.class).queryList().size());
    }

    @Test
    public void theSentNotificationsShowHowManySawItAndWho() {
        assertEquals(SentNotificationsFragment.class, run.section("Sent scientific notifications").getClass());
        run.see("Maths test on Monday");
        // The read share for the sent notification is shown on its row.
        run.see("50%");
        run.clickText("Maths test on Monday");
        assertEquals(NotificationReadFragment.class, run.top().getClass());
        run.see("Revise chapters 1 and 2.");
        run.click("showSeenBottomSheet");
        run.see("Sara Student");
    }

    @Test
    public void theReceivedNotificationsListTheSchoolsNotification() {
        assertEquals(ReceivedNotificationsFragment.class, run.section("Received notifications").getClass());
        run.see("Welcome");
        // Clicking the notification opens its own activity, which clickText returns.
        assertEquals(iq.ixnolio.smartschools.staff.notifications.NotificationShowActivity.class, run.clickText("Welcome").getClass());
        assertEquals("The school year starts on Sunday.", ((TextView) AppRun.reachable(run.byId("st_dialog_notification_message"), "the message")).getText().toString());
    }

    @Test @Config(qualifiers = "w360dp-h640dp")
    public void theProfessionalFileAndTheLibraryShowTheSchoolsArticlesAndBooks() {
        assertEquals(ArticlesFragment.class, run.section("Professional file").getClass());
        run.see("Science fair");
        // on a phone-high screen the list opens at its top: the newest article is the first row, whole
        RecyclerView articles = ((EasyRecyclerView) run.top().requireView().findViewById(R.id.list)).getRecyclerView();
        // Position 0 fully visible means the list did not open scrolled down.
        assertEquals(0, ((LinearLayoutManager) articles.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(LibraryCatsFragment.class, run.section("Library").getClass());
        run.see("Stories");
    }

    @Test
    public void theContactsOpenAChatWithAStudent() {
        assertEquals(ContactsFragment.class, run.section("Messages").getClass());
        // This button opens the side drawer of contacts.
        run.click("imageButton2");
        // the drawer slides in frame by frame, which Robolectric does not draw: it ends open at once
        ((DrawerLayout) run.byId("drawerlayout")).openDrawer(Gravity.RIGHT, false);
        run.settle(300);
        run.clickText("Sara Student");
        assertEquals(MessagingFragment.class, run.top().getClass());
        assertEquals("Sara Student", ((TextView) run.byId("st_toolbar_subtitle")).getText().toString());
    }

    @Test
    public void aNotificationIsSentToAGroupAndAnEmptyOneIsRefused() {
        assertEquals(NewNotificationFragment.class, run.section("Send notification").getClass());
        int before = run.stored("notifications").size();
        run.click("send");
        // An empty form is refused with a toast, and nothing reaches the server.
        assertEquals("يرجى أختيار مجموعة المستلمين و كتابة معلومات التبليغ", ShadowToast.getTextOfLatestToast());
        assertEquals(before, run.stored("notifications").size());
        JsonObject sent = send(2, "Trip on Thursday", "Bring a packed lunch.");
        assertEquals("Trip on Thursday", sent.get("title").getAsString());
        // Group 2 of the list sends to topic 702. The next test has group 1 send to 701.
        assertEquals(702, sent.get("topicid").getAsLong());
        assertEquals("تم ارسال الاشعار", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStudentsPhonesFormOffersTheGroupsAndSendsToOne() {
        assertEquals(NewNotificationFragment.class, run.section("Send to students' phones").getClass());
        // The spinner offers 3 groups.
        assertEquals(3, ((Spinner) run.byId("spinner")).getCount());
        JsonObject sent = send(1, "Fees are due", "Please pay by Sunday.");
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals(701, sent.get("topicid").getAsLong());
    }

    /** Sends the notification form to the group at that place of its list; gives back what the server stored. */
    private JsonObject send(int group, String title, String message) {
        ((Spinner) run.byId("spinner")).setSelection(group);
        run.type("editText4", title);
        run.type("editText3", message);
        int before = run.stored("notifications").size();
        run.click("send");
        // The new notification is the one at the old size's index, which assumes the server
        // appends.
        return run.stored("notifications").get(before);
    }

    @Test
    public void aNotificationCarriesAnImagePickedFromTheGallery() throws Exception {
        run.section("Send notification");
        File picture = new File(AppRun.app().getCacheDir(), "trip.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView images = (RecyclerView) run.byId("noti_images_list");
        // The last item of the images list is the one that starts a pick.
        AppRun.reachable(images.getChildAt(images.getChildCount() - 1), "images's last item").performClick();
        run.settle(300);
        run.click("choose_gallery");
        // the gallery hands back the chosen picture
        shadowOf(run.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run.settle();
        assertEquals(1, send(1, "Our garden", "A picture of the garden.").getAsJsonArray("images").size());
    }

    @Test
    public void attendanceIsTakenEditedDeletedAndQueuedOffline() {
        assertEquals(AbsencesClassesFragment.class, run.section("Attendance").getClass());
        // A gone empty view means the teacher's classes loaded.
        assertEquals(View.GONE, run.byId("emptyView").getVisibility());
        tapRow("Grade 5 A");
        tapRow("Sara Student");
        assertEquals(StudentAttendancesFragment.class, run.top().getClass());
        run.see("Ill");
        int before = run.stored("attendances").size();
        run.click("floatingActionButton");
        run.type("abs_details", "Dentist");
        run.click("btn_yes");
        JsonObject added = run.stored("attendances").get(before);
        assertEquals("Dentist", added.get("details").getAsString());
        run.see("Dentist");
        run.clickText("Dentist");
        run.click("edit");
        run.type("abs_details", "Dentist visit");
        run.click("btn_yes");
        // An edit keeps the count: the row was changed, not added.
        assertEquals(before + 1, run.stored("attendances").size());
        run.see("Dentist visit");
        run.clickText("Dentist visit");
        run.click("delete");
        // The delete waits for a confirm dialog.
        run.clickText("نعم");
        assertEquals(before, run.stored("attendances").size());

        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network is kept so it can be restored after the offline part.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        run.click("floatingActionButton");
        run.type("abs_details", "Late bus");
        run.click("btn_yes");
        // Offline, the absence is queued in the local database and the server's list is unchanged.
        assertEquals(1, SQLite.select().from(OfflineAttendanceItem.class).queryList().size());
        assertEquals(before, run.stored("attendances").size());
        // back online, the queued absence is sent when the attendance section opens again
        shadowOf(cm).setActiveNetworkInfo(online);
        run.section("My info");
        // Leaving and reopening the section is what sends the queue.
        run.section("Attendance");
        assertTrue(run.stored("attendances").stream().anyMatch(a -> "Late bus".equals(a.get("details").getAsString())));
        assertEquals(0, SQLite.select().from(OfflineAttendanceItem.class).queryList().size());
        // and the phone keeps what the server took
        assertTrue(SQLite.select().from(AttendanceItem.class).queryList().stream()
                .anyMatch(a -> "Late bus".equals(a.details) && a.spyid == 201));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTimetablesShowTheTeachersLessonsAfterARestartAndASync() {
        // A monthly timetable row for class 302 is added on the server, so the next launch's sync
        // brings a change.
        ServerStore.add(run.server, "monthlyTimetable", JsonParser.parseString("{\"classId\": 302, \"date\": \"2025-11-09\", \"course_name\": \"Algebra\", \"type\": 1}").getAsJsonObject());
        run.launch(); // the changed monthly timetable comes whole
        run.launch(); // nothing changed: the stored timetables stay
        assertEquals(TimeTableFragment.class, run.section("Timetable").getClass());
        run.clickText("الأحد");
        run.see("Mathematics");
        // "no data" shows on the day's page in the window only when that day has no lessons (the seeded ones are on Sunday and Monday);
        // the frame that a phone draws next ends the pager's slide to the tapped day
        BooleanSupplier emptyShown = () -> {
            // Each check first advances the pager's scroll by one step, the frame that ends its
            // slide.
            run.byId("viewPager").computeScroll();
            // Only a text that is shown and has a visible area on screen counts, so pages the
            // pager keeps off screen are ignored.
            return AppRun.views(run.current().getWindow().getDecorView()).stream().anyMatch(v -> v instanceof TextView && v.isShown()
                    && v.getGlobalVisibleRect(new Rect()) && run.current().getString(R.string.empty_list).contentEquals(((TextView) v).getText()));
        };
        assertFalse(emptyShown.getAsBoolean());
        run.clickText("الثلاثاء");
        // The second tapped day has no lessons, so its page shows the empty text.
        assertTrue(emptyShown.getAsBoolean());
        // Its long label must fit on a single line.
        assertEquals(1, ((TextView) run.byText("الأربعاء")).getLineCount());
        assertEquals(MonthlyTimeTableFragment.class, run.section("Monthly timetable").getClass());
        // The monthly timetable shows the seeded lesson and the row added on the server.
        assertTrue(run.texts().containsAll(List.of("Mathematics", "Algebra")));
    }

    @Test
    public void theProfileShowsTheTeachersNameTheirDriverAndTheirCodeAsAQrCode() throws Exception {
        assertEquals(InfoFragment.class, run.section("My info").getClass());
        run.see("Tariq Teacher");
        assertTrue(run.texts().containsAll(List.of("Dawud Driver", "Coaster", "12345 Baghdad", "Yellow")));
        // The driver is also kept in the local database.
        assertEquals("Dawud Driver", SQLite.select().from(TeacherDriver.class).querySingle().getName());
        run.click("btn_show_code");
        run.see("demo-2002");
        Bitmap qr = ((BitmapDrawable) ((ImageView) run.byId("iv_student_qrcode")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's ARGB pixels are copied row by row so ZXing can read them.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decoding the shown bitmap proves the QR code holds the teacher's login code.
        assertEquals("demo-2002", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void myStudentsOfAClassCourseListTheStudentsWithTheirRatingAndOpenAChat() {
        assertEquals(MyStudentsClassesFragment.class, run.section("My students").getClass());
        // clickRow picks the row that shows both the class and the subject.
        run.clickRow("Grade 5 A", "Mathematics");
        assertEquals(MyStudentsListFragment.class, run.top().getClass());
        run.see("Sara Student");
        run.see("Excellent");
        run.click("btnChat");
        assertEquals(MessagingFragment.class, run.top().getClass());
        assertEquals("Sara Student", ((TextView) run.byId("st_toolbar_subtitle")).getText().toString());
    }

    @Test
    public void aStudentsRatingsShowInTheirTabs() {
        run.section("My students");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnRating");
        assertEquals(MyStudentsRatingsTabsFragment.class, run.top().getClass());
        run.see("Excellent");
    }

    @Test
    public void theRatingPickerNamesTheSchoolsRatings() {
        run.section("My students");
        run.clickRow("Grade 5 A", "Mathematics");
        run.click("btnRating");
        run.click("btnAdd");
        run.touch(run.byId("studentRatingStrings"), "studentRatingStrings");
        List<String> texts = run.texts();
        // The picker's rows are the last three texts on screen, in the school's order.
        assertEquals(List.of("Excellent", "Good", "Needs work"), texts.subList(texts.size() - 3, texts.size()));
        run.tap("Good");
        assertEquals("Good", ((TextView) run.byId("studentRatingStrings")).getText().toString());
    }

    @Test
    public void aHomeworkOpenedAgainFromTheListShowsItsHeaderAndAnswers() {
        run.section("Homework");
        run.clickRow("Grade 5 A", "Mathematics");
        run.clickText("Fractions");
        run.current().onBackPressed();
        run.settle();
        // the second time the homework is read from the phone's store
        run.clickText("Fractions");
        assertEquals("Fractions", ((TextView) run.top().requireView().findViewById(R.id.title)).getText().toString());
        AppRun.reachable(run.byId("edit"), "edit");
        run.see("Sara Student");
    }
}
