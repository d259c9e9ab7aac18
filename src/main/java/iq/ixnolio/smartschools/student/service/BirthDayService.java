/*
 * Schedules and delivers a yearly birthday greeting for a person. scheduleJob works out this
 * year's greeting time in UTC. If that time is still ahead, it queues an exact Job keyed by the
 * person's id and stores the school id, name, wording and id in the job's extras. If the time has
 * passed, it writes the current year into the person's congratulatedYear at once. When the job
 * fires, onRunJob loads those extras into fields and showNotification posts the greeting, then
 * stores the same year. Either path leaves the person marked for the current year.
 */
package iq.ixnolio.smartschools.student.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.LockActivity;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class BirthDayService extends Job {
    private long personId;
    private String scId, name, to, to1;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // A missing key yields null, or 0 for personId, and the check below catches both cases.
        scId = params.getExtras().getString("scId",null);
        name = params.getExtras().getString("name",null);
        to = params.getExtras().getString("to",null);
        to1 = params.getExtras().getString("to1",null);
        personId = params.getExtras().getLong("personId",0L);
        // The greeting is shown only when all four strings are present and the id is positive.
        // SUCCESS is returned either way, so a job with incomplete extras just ends.
        if(scId == null || name == null || to == null || to1 == null || personId <= 0){}
        else
            showNotification();
        return Result.SUCCESS;
    }

    public static int scheduleJob(Context context,String scId,Person person){
        // The calendar starts at the current moment in UTC. Its year and millis are saved first,
        // because the same object is then reused to build the birthday.
        Calendar current = Calendar.getInstance(TimeZone.getTimeZone("Universal"), Locale.US);
        int year = current.get(Calendar.YEAR);
        long currentMillis = current.getTimeInMillis();
        // birthDate is in seconds, so it is multiplied by 1000, and the cast makes that
        // multiplication run in long arithmetic. Setting YEAR afterwards moves the birthday into
        // the current year.
        current.setTimeInMillis(((long)person.getBirthDate())*1000);
        current.set(Calendar.YEAR, year);
        // The hour is 18 minus whatever DateUtils.timeZoneOffsetInHours() returns. A result of 3
        // gives 15:05 UTC. A result of -8 gives hour 26, which the lenient Calendar rolls into the
        // next day.
        current.set(Calendar.HOUR_OF_DAY, (18-DateUtils.timeZoneOffsetInHours()));
        current.set(Calendar.MINUTE, 5);
        int jobId = 0;
        String name = person.getName();
        // Gender 0 picks the first phrase of each pair and any other value picks the second. Both
        // phrases go into the extras and are later placed into the notification text.
        String to = (person.getGender() == 0 ? "ابنكم":"ابنتكم");
        String to1 = (person.getGender() == 0 ? "له":"لها");
        long pId = person.getId();
        PersistableBundleCompat bundle = new PersistableBundleCompat();
        bundle.putString("scId",scId);
        bundle.putString("name",name);
        bundle.putString("to",to);
        bundle.putString("to1",to1);
        bundle.putLong("personId",pId);
        // diff is the number of milliseconds from now until this year's greeting time. A zero or
        // negative diff means the moment has passed.
        long diff = (current.getTimeInMillis() - currentMillis);
        if(diff > 0) {
            // The tag BD-<id> together with setUpdateCurrent(true) replaces any pending request
            // for the same person instead of adding a second one. setExact fires the job after
            // diff milliseconds.
            jobId = new JobRequest.Builder(("BD-" + person.getId()))
                    .setUpdateCurrent(true)
                    .setExact(diff)
                    .setExtras(bundle)
                    .build()
                    .schedule();
        }
        else if(context != null){
            // if birthday's passed set congratulated year to current
            SQLite.update(Person.class)
                    .set(Person_Table.congratulatedYear.eq(year))
                    .where(Person_Table.id.eq(pId))
                    .and(BaseModel.scIdOp.eq(scId))
                    .execute();
        }
        // Returns the scheduled job id, or 0 when nothing was scheduled because the birthday had
        // passed or context was null.
        return jobId;
    }

    private void showNotification(){
        // The body joins the app name from resources with the wording and the name taken from the
        // extras.
        String body = "تهنئكم ادارة "+getContext().getResources().getString(R.string.app_name)+" بعيد ميلاد "+to+" "+name+" متمنين "+to1+" دوام الصحة و العافية.";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(),"up_id");
        Intent notifyIntent = new Intent(getContext(), LockActivity.class);
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        // The request code, and the notification id further down, both come from the current time
        // modulo Integer.MAX_VALUE, so successive greetings normally get distinct ids rather than
        // replacing each other.
        PendingIntent mPI = PendingIntent.getActivity(getContext(), (int)(System.currentTimeMillis() % Integer.MAX_VALUE), notifyIntent, flag);
        Notification notification = builder
                .setContentTitle("تهنئة")
                .setContentText(body)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(mPI)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.st_ic_birthday_cake))
                .build();

        final NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify((int)(System.currentTimeMillis() % Integer.MAX_VALUE), notification);
        }

        // Marks the person as greeted for the current UTC year, matching the row on both id and
        // school id. It is the same update scheduleJob makes when the birthday has already passed.
        int year = Calendar.getInstance(TimeZone.getTimeZone("Universal"), Locale.US).get(Calendar.YEAR);
        SQLite.update(Person.class)
                .set(Person_Table.congratulatedYear.eq(year))
                .where(Person_Table.id.eq(personId))
                .and(BaseModel.scIdOp.eq(scId))
                .execute();

    }
}
