/*
 * Shows the details of one sent notification, taken from intent extras, with its images in a
 * horizontal strip. onCreate first resolves the session and closes if there is none. It then fills
 * the text views and, when the extras report at least one image, shows image URLs cached in the
 * local database before starting getImages to fetch the server's list. getImages refills the same
 * urls list that the adapter and the click listener use, saves each image row for later opens, and
 * refreshes the adapter. Tapping an image opens SlidingImagesActivity at that index with the full
 * URL list.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.SlidingImagesActivity;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.views.TextView;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.utils.Utils;
import iq.ixnolio.smartschools.student.model.NotificationImage;
import iq.ixnolio.smartschools.student.model.NotificationImage_Table;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
    Activity activity ;
    private TextView ttv;
    private TextView ctv;
    private TextView dtv;
    private TextView dstv;
    private TextView srtv;
    long notificationId;
    private RecyclerView imagesList;
    private NotificationImageAdapter imageAdapter;
    private ProgressBar progressBar ;
    private Session session;
    /**
     * Shared by the image adapter, the click listener and getImages. It is cleared before each
     * refill, so cached and server URLs are never appended to each other.
     */
    ArrayList<String> urls = new ArrayList<>() ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the image query and the request read the school, tpy and token from this session.
        session = Utils.getSessionFromIntent(this);
        if (session == null)
        {
            // With no session nothing below can work, so the screen closes, and the return stops
            // the rest of onCreate from running on a finishing activity.
            finish();
            return;
        }
        // setTheme has to run before setContentView to affect the inflated views. Any app state
        // above 1, for example 2, switches to the disabled theme.
        if(session.getAppState() > 1)
        {
            setTheme(R.style.AppThemeDisabled);
        }
        activity = this;
        setContentView(R.layout.te_notification_activity);

        ((TextView)findViewById(R.id.toolbartitle)).setText("تفاصيل التبليغ");
        ttv = (TextView)findViewById(R.id.ntitle);
        ctv = (TextView)findViewById(R.id.ncontent);
        dtv = (TextView)findViewById(R.id.ndate);
        dstv = (TextView)findViewById(R.id.destination);
        srtv = (TextView)findViewById(R.id.source);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));

        ttv.setText(getIntent().getStringExtra("title"));
        Intent intent = this.getIntent();
        ctv.setText(intent.getStringExtra("content"));
        dstv.setText("الى : "+intent.getStringExtra("destination"));
        srtv.setText("من : "+intent.getStringExtra("source"));
        // The date extra holds seconds and DateUtils takes milliseconds, so 90 becomes 90000. A
        // missing extra gives 0.
        long date = intent.getLongExtra("date",0) * 1000L;
        String s = DateUtils.formatDateTime24(date);
        dtv.setText(s);
        // With the default of 0 there is no image strip, no local query and no network request.
        int imageCount = intent.getIntExtra("imagenumber",0);
        notificationId = intent.getLongExtra("id",0);

        // The adapter is created only inside this branch. That is why getImages, the only later
        // code that touches imageAdapter, is started only here, after the adapter exists.
        if (imageCount > 0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity , RecyclerView.HORIZONTAL,false);
            imagesList = findViewById(R.id.noti_images_list);
            imagesList.setLayoutManager(layoutManager);
            // Rows saved by an earlier getImages run for this notification and school give the
            // strip something to show before the network answers.
            List<NotificationImage> list = SQLite.select().from(NotificationImage.class).where(NotificationImage_Table.notificationId.eq(notificationId)).and(BaseModel.scIdOp.eq(session.getSchool().getScId())).queryList() ;
            urls.clear();
            for (NotificationImage notificationImage : list){
                urls.add(notificationImage.getUrl());
            }
            imageAdapter = new NotificationImageAdapter(activity,urls);
            imagesList.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(NotificationActivity.this, SlidingImagesActivity.class);
                    intent.putExtra("index",position);
                    // The urls field is read at tap time, so once getImages has finished it holds
                    // the server's links rather than the cached ones.
                    intent.putStringArrayListExtra("urls",urls);
                    startActivity(intent);
                }
            });

            imagesList.setVisibility(View.VISIBLE);

            (new getImages()).execute();

        }


    }

    public void copy(View view) {
        String body = ttv.getText() + "\n\n" + ctv.getText();
        CopyAndShareUtils.copy(this, body);
    }

    public void share(View view) {
        String body = ttv.getText() + "\n\n" + ctv.getText();
        CopyAndShareUtils.share(this, body);
    }

    /**
     * Runs the image request off the main thread and applies the result back on it. onPreExecute
     * and onPostExecute show and hide the progress bar around it.
     */
    private class getImages extends AsyncTask<Void, Void, String> {

        boolean internet =false ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Stays null when the request throws. onPostExecute treats that as no answer, keeps
            // the cached URLs and only hides the progress bar.
            String data = null;
            try {
                Map<String, String> postParams = new HashMap<>();
                // Asks for this notification's images for the session's tpy id. m_date is always
                // sent as 0.
                postParams.put("tpyid", ""+session.getTpy().getId());
                postParams.put("id", ""+notificationId);
                postParams.put("m_date", "0");
                String androidId = Tools.getDeviceId(NotificationActivity.this);
                String appInstance = Tools.getInstanceId(NotificationActivity.this);
                // Besides the form fields, the request carries the school id in the query, the
                // person's token, the device id and the app instance id.
                data = RequestHandler.request("https://app.portal.example/mobile/teacher/getNotificationimages?scid=" + session.getSchool().getScId(), postParams, session.getPerson().getToken(), androidId, appInstance);
            } catch (Exception e) {

                CrashUtils.crashlyticsLog("NotificationActivity.getImages");
                CrashUtils.logCrash(e) ;
            }

            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);

            if (data != null) {

                try {
                    internet = true;
                    // The body must be a JSON array of objects, each with an int id and a string
                    // link. Anything else throws into the catch below.
                    JSONArray jsonArray = new JSONArray(data);
                    // Cleared only after the array has parsed, so a malformed body leaves the
                    // cached URLs in place. An empty array leaves the list empty.
                    urls.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String link = jsonObject.getString("link");
                        urls.add(link);
                        NotificationImage notificationImage = new NotificationImage();
                        notificationImage.id = jsonObject.getInt("id");
                        notificationImage.setUrl(jsonObject.getString("link"));
                        notificationImage.setScId(session.getSchool().getScId());
                        notificationImage.setNotificationId(notificationId);
                        // Storing each row with this notification id and the school id is what
                        // lets the local query in onCreate find it on the next open.
                        notificationImage.save();

                    }

                } catch (Exception e) {

                    // If an entry fails midway, for example the third of three lacks link, urls
                    // keeps the first two links and their saved rows remain.
                    CrashUtils.crashlyticsLog("NotificationActivity.getImages");
                    CrashUtils.logCrash(e) ;
                }

            }
            // Runs whether or not data arrived. imageAdapter is never null here because this task
            // is started only after it is set.
            progressBar.setVisibility(View.GONE);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
