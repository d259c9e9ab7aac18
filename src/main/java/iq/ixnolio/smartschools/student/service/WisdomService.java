/*
 * Posts a once-a-day notification with the school's current wisdom entry, and keeps itself going
 * by re-queuing a job tagged "wisdom" for about 18:01. schedule queues the first run. Each
 * onRunJob re-queues the next day through reschedule, then reads scId from the job extras and,
 * when it is present, calls showNotification. That method loads today's entry, posts a
 * notification that opens WisdomShowActivity, and stores the day of year in the seen column, which
 * stops a second notification on the same day.
 */
package iq.ixnolio.smartschools.student.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Wisdom;
import iq.ixnolio.smartschools.model.Wisdom_Table;
import iq.ixnolio.smartschools.student.activities.WisdomShowActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@Deprecated
public class WisdomService extends Job {
    static String time;
    private String scId;
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Re-queuing happens before any database or notification work, so the next day's run is
        // queued even if that work throws.
        time = reschedule(params.getExtras());

        // A missing extra gives null; the run then shows nothing but still reports SUCCESS.
        scId = params.getExtras().getString("scId",null);

        if(scId != null) showNotification();

        return Result.SUCCESS;
    }

    /**
     * Targets today at 18:01, keeping the current seconds and milliseconds, or tomorrow once that
     * time has passed, with a one-hour window; setUpdateCurrent replaces a pending job with the
     * same tag. Example: at 17:00:30 the start is 18:01:30, so millis is 3,660,000.
     */
    public static void schedule(String scId) {
        Calendar now = Calendar.getInstance();
        Calendar later = Calendar.getInstance();
        later.set(Calendar.HOUR_OF_DAY,18);
        later.set(Calendar.MINUTE,1);

        if(now.after(later)) later.add(Calendar.DAY_OF_YEAR,1);

        long millis = later.getTimeInMillis() - now.getTimeInMillis();

        if(millis <= 0) millis = 1;

        PersistableBundleCompat extra = new PersistableBundleCompat();
        extra.putString("scId",scId);


        new JobRequest.Builder("wisdom")
                .setExecutionWindow(millis,millis+TimeUnit.HOURS.toMillis(1))
                .setUpdateCurrent(true)
                .setExtras(extra)
                .build()
                .schedule();
    }

    /**
     * Always adds a day, so a run at 18:30 queues the next one about 23 h 31 min later; the
     * incoming extras are reused so scId carries over to that run.
     */
    private static String reschedule(PersistableBundleCompat extras) {
        Calendar now = Calendar.getInstance();
        Calendar later = Calendar.getInstance();
        later.set(Calendar.HOUR_OF_DAY,18);
        later.set(Calendar.MINUTE,1);

        later.add(Calendar.DAY_OF_YEAR,1);

        long millis = later.getTimeInMillis() - now.getTimeInMillis();

        if(millis <= 0) millis = 1;

        new JobRequest.Builder("wisdom")
                .setExecutionWindow(millis,millis+ TimeUnit.HOURS.toMillis(1))
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(5), JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true)
                .setExtras(extras)
                .build()
                .schedule();

        return later.toString();
    }

    private void showNotification() {
        Calendar now = Calendar.getInstance();
        Wisdom wisdom = Wisdom.getTodayWisdom(scId);

        // && binds tighter than ||, so this skips when there is no entry, when day, month and year
        // are all above zero, or when seen already equals today's day of year.
        if (wisdom == null || wisdom.getDay() > 0 && wisdom.getMonth() > 0 && wisdom.getYear() > 0 || wisdom.getSeen() == now.get(Calendar.DAY_OF_YEAR)) {
            if(wisdom != null) Log.e("wisdom",wisdom.getId()+" is seen ");
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(),"up_id");
        Intent i = new Intent(getContext(),WisdomShowActivity.class);
        i.putExtra("id",wisdom.getId());
        i.putExtra("scId",wisdom.getScId());
        // A time-derived request code, taken modulo Integer.MAX_VALUE so it fits an int, keeps
        // each run's PendingIntent distinct; the same formula gives the notification id below.
        PendingIntent in = PendingIntent.getActivity(getContext(),(int)( System.currentTimeMillis() % Integer.MAX_VALUE ),i,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = builder
                .setContentTitle("حكمة اليوم")
                .setContentText(wisdom.getContent())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(in)
                .setSmallIcon(R.drawable.logo)
                .build();

        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if(manager != null) manager.notify((int)( System.currentTimeMillis() % Integer.MAX_VALUE ), notification);

        wisdom.setSeen(now.get(Calendar.DAY_OF_YEAR));

        SQLite.update(Wisdom.class)
                .set(Wisdom_Table.seen.eq(now.get(Calendar.DAY_OF_YEAR)))
                .where(Wisdom_Table.id.eq(wisdom.id))
                .and(BaseModel.scIdOp.eq(scId))
                .execute();
    }
}
