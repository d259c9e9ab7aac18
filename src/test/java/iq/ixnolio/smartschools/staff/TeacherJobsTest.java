package iq.ixnolio.smartschools.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.AppRun;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.server.ServerStore;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesFragment;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesFragment;
import iq.ixnolio.smartschools.staff.chat.ContactsFragment;
import iq.ixnolio.smartschools.staff.info.InfoFragment;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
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

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The teacher's home and class jobs (T1-T10, T18, T19, T21) from the launcher, logged in with the seeded teacher's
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

    private Fragment top() {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.st_main_frame);
    }

    private Fragment section(String menuName) {
        run.openMenu();
        run.clickText(menuName);
        return top();
    }

    private void seen(String text) {
        assertTrue(text + " not in " + run.texts(), run.texts().stream().anyMatch(t -> t.contains(text)));
    }

    private List<JsonObject> stored(String collection) {
        return ServerStore.rows(run.server, collection);
    }

    /** Clicks the list row that shows both texts (a class and its course), as the user picks one class-course. */
    private void clickRow(String first, String second) {
        for (View v : AppRun.views(run.current().getWindow().getDecorView())) {
            if (!(v instanceof TextView) || !v.isShown() || !first.contentEquals(((TextView) v).getText())) continue;
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            for (View w : AppRun.views(row)) {
                if (w instanceof TextView && second.contentEquals(((TextView) w).getText())) {
                    row.performClick();
                    run.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + first + " / " + second + " in " + run.texts());
    }

    /** Taps the row of a list (an AdapterView) that shows the text, as a finger on that row does. */
    private void tapRow(String text) {
        View v = run.byText(text);
        if (v == null) throw new AssertionError("no row " + text + " in " + run.texts());
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        run.settle();
    }

    @Test
    public void t1AndT2TheLogInSyncStoresTheTeachersClassesAndTimetableAndShowsTheHome() {
        assertEquals(MainFragment.class, top().getClass());
        seen("Tariq Teacher");
        seen("Attendance");
        assertEquals(2, SQLite.select().from(TeachingClass.class).queryList().size());
        assertEquals(3, SQLite.select().from(TimeTableItem.class).queryList().size());
    }

    @Test
    public void t3TheSentNotificationsShowHowManySawItAndWho() {
        assertEquals(SentNotificationsFragment.class, section("Sent scientific notifications").getClass());
        seen("Maths test on Monday");
        seen("50%");
        run.clickText("Maths test on Monday");
        assertEquals(NotificationReadFragment.class, top().getClass());
        seen("Revise chapters 1 and 2.");
        run.click("showSeenBottomSheet");
        seen("Sara Student");
    }

    @Test
    public void t4TheReceivedNotificationsListTheSchoolsNotification() {
        assertEquals(ReceivedNotificationsFragment.class, section("Received notifications").getClass());
        seen("Welcome");
    }

    @Test
    public void t5AndT8TheProfessionalFileAndTheLibraryShowTheSchoolsArticlesAndBooks() {
        assertEquals(ArticlesFragment.class, section("Professional file").getClass());
        seen("Science fair");
        assertEquals(LibraryCatsFragment.class, section("Library").getClass());
        seen("Stories");
    }

    @Test
    public void t6TheContactsOpenAChatWithAStudent() {
        assertEquals(ContactsFragment.class, section("Messages").getClass());
        run.click("imageButton2");
        // the drawer slides in frame by frame, which Robolectric does not draw: it ends open at once
        ((DrawerLayout) run.byId("drawerlayout")).openDrawer(Gravity.RIGHT, false);
        run.settle(300);
        run.clickText("Sara Student");
        assertEquals(MessagingFragment.class, top().getClass());
        assertEquals("Sara Student", ((TextView) run.byId("st_toolbar_subtitle")).getText().toString());
    }

    @Test
    public void t7ANotificationIsSentToAGroupAndAnEmptyOneIsRefused() {
        assertEquals(NewNotificationFragment.class, section("Send notification").getClass());
        int before = stored("notifications").size();
        run.click("send");
        assertEquals("يرجى أختيار مجموعة المستلمين و كتابة معلومات التبليغ", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored("notifications").size());
        ((Spinner) run.byId("spinner")).setSelection(2);
        run.type("editText4", "Trip on Thursday");
        run.type("editText3", "Bring a packed lunch.");
        run.click("send");
        JsonObject sent = stored("notifications").get(before);
        assertEquals("Trip on Thursday", sent.get("title").getAsString());
        assertEquals(702, sent.get("topicid").getAsLong());
        assertEquals("تم ارسال الاشعار", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t7ANotificationCarriesAnImagePickedFromTheGallery() throws Exception {
        section("Send notification");
        File picture = new File(AppRun.app().getCacheDir(), "trip.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView images = (RecyclerView) run.byId("noti_images_list");
        images.getChildAt(images.getChildCount() - 1).performClick();
        run.settle(300);
        run.click("choose_gallery");
        // the gallery hands back the chosen picture
        shadowOf(run.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run.settle();
        ((Spinner) run.byId("spinner")).setSelection(1);
        run.type("editText4", "Our garden");
        run.type("editText3", "A picture of the garden.");
        int before = stored("notifications").size();
        run.click("send");
        JsonObject sent = stored("notifications").get(before);
        assertEquals(1, sent.getAsJsonArray("images").size());
    }

    @Test
    public void t9AttendanceIsTakenEditedDeletedAndQueuedOffline() {
        assertEquals(AbsencesClassesFragment.class, section("Attendance").getClass());
        tapRow("Grade 5 A");
        tapRow("Sara Student");
        assertEquals(StudentAttendancesFragment.class, top().getClass());
        seen("Ill");
        int before = stored("attendances").size();
        run.click("floatingActionButton");
        run.type("abs_details", "Dentist");
        run.click("btn_yes");
        JsonObject added = stored("attendances").get(before);
        assertEquals("Dentist", added.get("details").getAsString());
        seen("Dentist");
        run.clickText("Dentist");
        run.click("edit");
        run.type("abs_details", "Dentist visit");
        run.click("btn_yes");
        assertEquals(before + 1, stored("attendances").size());
        seen("Dentist visit");
        run.clickText("Dentist visit");
        run.click("delete");
        run.clickText("نعم");
        assertEquals(before, stored("attendances").size());

        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        run.click("floatingActionButton");
        run.type("abs_details", "Late bus");
        run.click("btn_yes");
        assertEquals(1, SQLite.select().from(OfflineAttendanceItem.class).queryList().size());
        assertEquals(before, stored("attendances").size());
        // back online, the queued absence is sent when the attendance section opens again
        shadowOf(cm).setActiveNetworkInfo(online);
        section("My info");
        section("Attendance");
        assertTrue(stored("attendances").stream().anyMatch(a -> "Late bus".equals(a.get("details").getAsString())));
        assertEquals(0, SQLite.select().from(OfflineAttendanceItem.class).queryList().size());
    }

    @Test
    public void t10And19TheTimetablesShowTheTeachersLessons() {
        assertEquals(TimeTableFragment.class, section("Timetable").getClass());
        run.clickText("الأحد");
        seen("Mathematics");
        assertEquals(MonthlyTimeTableFragment.class, section("Monthly timetable").getClass());
        seen("Mathematics");
    }

    @Test
    public void t18TheProfileShowsTheTeachersNameAndTheirCodeAsAQrCode() throws Exception {
        assertEquals(InfoFragment.class, section("My info").getClass());
        seen("Tariq Teacher");
        run.click("btn_show_code");
        seen("demo-2002");
        Bitmap qr = ((BitmapDrawable) ((ImageView) run.byId("iv_student_qrcode")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("demo-2002", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void t21MyStudentsOfAClassCourseListTheStudentsWithTheirRatingAndOpenAChat() {
        assertEquals(MyStudentsClassesFragment.class, section("My students").getClass());
        clickRow("Grade 5 A", "Mathematics");
        assertEquals(MyStudentsListFragment.class, top().getClass());
        seen("Sara Student");
        seen("Excellent");
        run.click("btnChat");
        assertEquals(MessagingFragment.class, top().getClass());
        assertEquals("Sara Student", ((TextView) run.byId("st_toolbar_subtitle")).getText().toString());
    }

    @Test
    public void t21AStudentsRatingsShowInTheirTabs() {
        section("My students");
        clickRow("Grade 5 A", "Mathematics");
        run.click("btnRating");
        assertEquals(MyStudentsRatingsTabsFragment.class, top().getClass());
        seen("Excellent");
    }
}
