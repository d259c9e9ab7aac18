/*
 * Lists the notifications saved on the device for the session's tpy and school, newest first, and
 * opens the tapped one in NotificationActivity. The query result is stored in
 * SharedData.notificationList, and both the adapter and the click handler read that same list, so
 * a clicked position maps straight to its notification. The session comes from the launching
 * intent, and an app state above 1 switches to the disabled theme.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.SharedData;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.Notification_Table;
import iq.ixnolio.smartschools.staff.utils.Utils;

public class IncommingNotificationsActivity extends AppCompatActivity {

    ListView notificationlist;
    IncomingNotificationListAdapter notificationadapter;
    Notification notification;
    private Session session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = Utils.getSessionFromIntent(this);
        // setTheme only affects views inflated after it, so it has to run before setContentView.
        if (session.getAppState() > 1)
            setTheme(R.style.AppThemeDisabled);
        setContentView(R.layout.te_incomming_notifications_activity);
        ((TextView) findViewById(R.id.toolbartitle)).setText("التبليغات المستلمة");
        notificationlist = findViewById(R.id.notilist);
        // The old shared list is emptied in place before the field is pointed at the new query
        // result.
        SharedData.notificationList.clear();
        // Keeps only rows whose tpyId and school id match the session; the false flag in orderBy
        // sorts by date descending, so the newest notification is at position 0.
        SharedData.notificationList =SQLite.select().from(Notification.class)
                .where(Notification_Table.tpyId.eq(session.getTpy().getId()))
                .and(BaseModel.scIdOp
                        .eq(session.getSchool().getScId()))
                .orderBy(Notification_Table.date, false).queryList();
        // With a null result no adapter is attached and the list stays empty, while the click
        // listener below is still installed.
        if (SharedData.notificationList!=null){

            notificationadapter = new IncomingNotificationListAdapter(SharedData.notificationList,this);
            notificationlist.setAdapter(notificationadapter);
        }
        notificationlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while building or starting the intent is logged, and the screen
                // stays as it is.
                try {
                    // Passes the session's school, person and tpy ids plus every displayed field
                    // of the tapped notification, read from the same shared list the adapter
                    // shows, so position indexes match.
                    Intent notiActivityIntent = new Intent(IncommingNotificationsActivity.this, NotificationActivity.class);
                    notiActivityIntent.putExtra("scId",session.getSchool().getScId());
                    notiActivityIntent.putExtra("personId",session.getPerson().getId());
                    notiActivityIntent.putExtra("tpyId",session.getTpy().getId());
                    notiActivityIntent.putExtra("id", SharedData.notificationList.get(position).id);
                    notiActivityIntent.putExtra("title", SharedData.notificationList.get(position).title);
                    notiActivityIntent.putExtra("content", SharedData.notificationList.get(position).message);
                    // The date is passed in its stored form, the same unit the list adapter
                    // multiplies by 1000 before formatting.
                    notiActivityIntent.putExtra("date", SharedData.notificationList.get(position).date);
                    notiActivityIntent.putExtra("destination", SharedData.notificationList.get(position).destination);
                    notiActivityIntent.putExtra("source", SharedData.notificationList.get(position).source);
                    notiActivityIntent.putExtra("imagenumber", SharedData.notificationList.get(position).imagenumber);

                    startActivity(notiActivityIntent);
                } catch (Exception ex) {
                    Log.e("IncommingNotifications", "Could not open notification at position " + position, ex);
                }
            }
        });

    }
}
