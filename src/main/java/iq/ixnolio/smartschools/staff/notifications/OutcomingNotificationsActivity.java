/*
 * Lists the notifications this staff member has sent, of the type named by the type extra, read
 * from the local database with the newest first. onCreate checks the session, picks the toolbar
 * title for type 1 or 2, and replaces the static SharedData.stdnotificationList with the query
 * result. It then shows that list through NotificationListAdapter. Tapping a row copies that
 * notification's fields into an intent for NotificationActivity.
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
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification_Table;
import iq.ixnolio.smartschools.staff.utils.Utils;

public class OutcomingNotificationsActivity extends AppCompatActivity {

    ListView notificationlist;
    NotificationListAdapter notificationadapter;
    private Session session;


    /**
     * Replaced from the type extra in onCreate before it is used.
     */
    String type = "1" ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.session = Utils.getSessionFromIntent(this);
        if (session == null)
        {
            finish();
            return;
        }
        // The theme must be set before setContentView to apply. Any app state above 1 uses the
        // disabled theme.
        if(session.getAppState() > 1)
        {
            setTheme(R.style.AppThemeDisabled);
        }

        setContentView(R.layout.te_outcomming_notifications_activity);

        // The extra must be present and hold an integer as text. It is compared as a string for
        // the title and parsed with Integer.parseInt for the query.
        type = getIntent().getExtras().getString("type");

        TextView ttv = (TextView)findViewById(R.id.toolbartitle);
        // Types 1 and 2 each get their own title. Any other value keeps the layout's title.
        if (type.equals("1")) ttv.setText("التبليغات الادارية المرسلة");
        else if (type.equals("2")) ttv.setText("التبليغات العلمية المرسلة");


        notificationlist = (ListView) findViewById(R.id.stdnotilist);


        // The static list is emptied and then replaced by the query result. The adapter and the
        // click listener both read the new list.
        SharedData.stdnotificationList.clear();
        if (type.equals("__ChadronAlwaysEqualString")){
            finish();
            return;
        }
        // Filters by the session's tpy id, the parsed type and the school. Ordering by date with
        // ascending false puts the newest notification at position 0.
        SharedData.stdnotificationList = SQLite.select().from(OutGoingNotification.class)
                .where(OutGoingNotification_Table.tpyId.eq(session.getTpy().getId()))
                .and(OutGoingNotification_Table.type.eq(Integer.parseInt(type)))
                .and(BaseModel.scIdOp.eq(session.getSchool().getScId())).orderBy(OutGoingNotification_Table.date,false).queryList();


        notificationadapter = new NotificationListAdapter(SharedData.stdnotificationList, this);
        notificationlist.setAdapter(notificationadapter);

        notificationlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int p, long id) {
                try
                {

                    Intent intent = new Intent(OutcomingNotificationsActivity.this, NotificationActivity.class);
                    // The row is looked up in the static list by the clicked position. This
                    // matches the adapter because both hold the same list.
                    intent.putExtra("id", SharedData.stdnotificationList.get(p).id);
                    intent.putExtra("title",SharedData.stdnotificationList.get(p).title);
                    // The message field goes under the key content, which NotificationActivity
                    // reads for its body text.
                    intent.putExtra("content",SharedData.stdnotificationList.get(p).message);
                    intent.putExtra("date",SharedData.stdnotificationList.get(p).date);
                    intent.putExtra("destination",SharedData.stdnotificationList.get(p).destination);
                    intent.putExtra("source",SharedData.stdnotificationList.get(p).source);
                    intent.putExtra("imagenumber",SharedData.stdnotificationList.get(p).imagenumber);
                    // The session's school, person and tpy ids travel with the notification.
                    // NotificationActivity calls Utils.getSessionFromIntent on the intent it
                    // receives.
                    intent.putExtra("scId",session.getSchool().getScId());
                    intent.putExtra("personId",session.getPerson().getId());
                    intent.putExtra("tpyId",session.getTpy().getId());
                    startActivity(intent);

                }
                catch (Exception e){
                    // Any failure while building or starting the intent is only logged, and the
                    // list stays open.
                    Log.e("OutcomingNotifications", "Could not open notification details", e);
                }
            }
        });


    }
}
