/*
 * Runs as a scheduled Job that posts a monthly exam reminder. onRunJob copies the exam's name,
 * type, date, id and spyId from the job extras into fields and calls showNotification. After the
 * notification is posted, it sets the matching MonthlyTableItem row's state to 2. showNotification
 * reads only the name, type and spyId fields, so onRunJob must fill them first.
 */
package iq.ixnolio.smartschools.student.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table;
import iq.ixnolio.smartschools.utils.Settings;

import java.util.Calendar;

@Deprecated
public class MonthlyExamService extends Job{
    private long id,spyId,date;
    private String name,type;
    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        this.name = params.getExtras().getString("name",null);
        this.type = params.getExtras().getString("type",null);
        this.date = params.getExtras().getLong("date",0);
        // id and spyId are read as ints and widened to long. A missing key gives 0, and an id of 0
        // is still used in the update below.
        this.id = params.getExtras().getInt("id",0);
        this.spyId = params.getExtras().getInt("spyId",0);
        showNotification();
        SQLite.update(MonthlyTableItem.class)
                .set(MonthlyTableItem_Table.state.eq(2))
                .where(MonthlyTableItem_Table.id.eq(id))
                .execute();
        return Result.SUCCESS;
    }

    public void showNotification(){
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayNumber % 7 picks the array
        // entry one past today. On Sunday, 1 % 7 = 1 picks the second name; on Saturday, 7 % 7 = 0
        // wraps to the first.
        int dayNumber = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String[] weekDays = {"الاحد","الاثنين","الثلاثاء","الاربعاء","الخميس","الجمعة","السبت"};
        String body = "امتحان "+name+" غدا يوم "+weekDays[dayNumber%7];
        Intent notifyIntent = new Intent(getContext(), MainActivity.class);
        notifyIntent.putExtra("type",10L);
        notifyIntent.putExtra("spyId",spyId);
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        // The request code is the current time in whole seconds, and FLAG_ONE_SHOT lets the
        // pending intent be sent only once.
        PendingIntent mPI = PendingIntent.getActivity(getContext(), (int)(System.currentTimeMillis() / 1000), notifyIntent, flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(),"up_id");
        builder
                .setContentTitle(type)
                .setContentText(body).setAutoCancel(true)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(mPI)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        // setDefaults replaces the earlier vibrate-only value, so with the sound setting on, the
        // notification uses all defaults, sound included.
        if(Settings.get(getContext()).getNotiSound()) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (manager != null) {
            // The notification id comes from the current time, so a new reminder normally sits
            // beside earlier ones instead of overwriting them.
            manager.notify((int)(System.currentTimeMillis() % Integer.MAX_VALUE), notification);
        }
    }

}
