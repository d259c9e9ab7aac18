/*
 * Posts a monthly exam reminder as a WorkManager Worker. doWork reads the exam's name, type, date,
 * id and spyId from the input data into fields, posts the notification through showNotification,
 * then sets the matching MonthlyTableItem row's state to 2 and reports success. The notification
 * text is built from today's weekday and the exam name, and tapping it opens MainActivity with
 * type 10 and the spyId.
 */
package iq.ixnolio.smartschools.student.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table;
import iq.ixnolio.smartschools.utils.Settings;

import java.util.Calendar;

@Deprecated
public class MonthlyExamWorker extends Worker {

    //params
    private long id,spyId,date;
    private String name,type;

    public MonthlyExamWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // getString returns null for a missing key and the getLong calls fall back to 0. Nothing
        // is checked, so a reminder is posted and the update below runs either way.
        this.name = getInputData().getString("name");
        this.type = getInputData().getString("type");
        this.date = getInputData().getLong("date",0);
        this.id = getInputData().getLong("id",0);
        this.spyId = getInputData().getLong("spyId",0);
        showNotification();
        SQLite.update(MonthlyTableItem.class)
                .set(MonthlyTableItem_Table.state.eq(2))
                .where(MonthlyTableItem_Table.id.eq(id))
                .execute();
        // Success is returned unconditionally, so WorkManager does not retry this work.
        return Result.success();
    }

    public void showNotification(){
        //check today
        int dayNumber = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so dayNumber % 7 selects the entry
        // after today's. Monday (2) gives index 2, and Saturday (7) wraps to index 0.
        String[] weekDays = {"الاحد","الاثنين","الثلاثاء","الاربعاء","الخميس","الجمعة","السبت"};
        String body = "امتحان "+name+" غدا يوم "+weekDays[dayNumber%7];
        Intent notifyIntent = new Intent(getApplicationContext(), MainActivity.class);
        notifyIntent.putExtra("type",10L);
        notifyIntent.putExtra("spyId",spyId);
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        // The request code is the time in seconds, and FLAG_ONE_SHOT limits the pending intent to
        // a single send.
        PendingIntent mPI = PendingIntent.getActivity(getApplicationContext(), (int)(System.currentTimeMillis() / 1000), notifyIntent, flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),"up_id");
        builder.setContentTitle(type).setContentText(body).setAutoCancel(true).setSmallIcon(R.drawable.logo).setContentIntent(mPI).setDefaults(Notification.DEFAULT_VIBRATE);
        // With the sound setting on, DEFAULT_ALL replaces the vibrate-only defaults set just
        // above.
        if(Settings.get(getApplicationContext()).getNotiSound()) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (manager != null) {
            // The id is derived from the current time, so successive reminders normally do not
            // replace one another.
            manager.notify((int)(System.currentTimeMillis() % Integer.MAX_VALUE), notification);
        }
    }
}
