/*
 * Uploads attendance records that were saved offline for the session's tpy and school, one request
 * per record. Rows the server accepts become saved AttendanceItem entries with the server-issued
 * id. A row is deleted once any response arrives, and is kept only when the request returned null.
 * The sent flag is set in doInBackground and read in onPostExecute, so the listener runs on the
 * main thread only if at least one record succeeded.
 */
package iq.ixnolio.smartschools.staff.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.absence.AddAttendanceDialog;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffLineTasks extends AsyncTask<Void, Void, Void> {
    Activity activity;
    Session session;
    /**
     * These fields keep the values from the last accepted row, not from all rows.
     */
    String attendanceId = "0";
    String mdate;
    boolean sent;
    List<OfflineAttendanceItem> offlineAttendanceItems = new ArrayList<OfflineAttendanceItem>();
    private String deviceId;
    private String instanceId;
    private AddAttendanceDialog.AddAttendanceListener addAttendanceListener;

    public OffLineTasks(Activity activity, Session session, AddAttendanceDialog.AddAttendanceListener addAttendanceListener) {
        this.activity = activity;
        this.session = session;
        this.addAttendanceListener = addAttendanceListener;
        deviceId = Tools.getDeviceId(activity);
        instanceId = Tools.getInstanceId(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared before the background work starts, so a run where nothing is accepted never
        // notifies the listener.
        sent = false;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        offlineAttendanceItems = SQLite.select()
                .from(OfflineAttendanceItem.class)
                .where(OfflineAttendanceItem_Table.tpyid.eq(session.getTpy().getId()))
                .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                .queryList();

        for (OfflineAttendanceItem at : offlineAttendanceItems) {
            Map<String, String> params = new HashMap<String, String>();
            // A new record is sent with id 0. relid repeats the tpy id.
            params.put("id", 0 + "");
            params.put("tpyid", session.getTpy().getId() + "");
            params.put("relid", session.getTpy().getId() + "");
            params.put("spyid", at.spyid + "");
            params.put("type", at.type + "");
            params.put("details", at.details);
            params.put("reldate", at.reldate + "");

            // A blocking call, so it stays inside doInBackground. A null result leaves the offline
            // row in place for a later run.
            String res = RequestHandler.request("https://app.campus.example/mobile/teacher/addattendance?scid="
                    + session.getSchool().getScId(), params, session.getPerson().getToken(), deviceId, instanceId);

            if (res != null) {
                // Response fields are split on "<0>". For example, "ok<0>D<0>42" gives status ok,
                // date D and attendance id 42. An "ok" reply with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] arr = res.split("<0>");
                if (arr[0].equals("ok")) {
                    mdate = arr[1];
                    attendanceId = arr[2];
                    AttendanceItem item = new AttendanceItem(at);
                    // parseLong throws if the third field is not numeric, which ends the loop and
                    // skips the remaining rows.
                    item.id = Long.parseLong(attendanceId);
                    item.waiting = false;
                    item.scId = session.getSchool().getScId();
                    item.save();
                    sent = true;
                } else if (arr[0].equals("error")) {
                    Toasts.INSTANCE.error(activity, arr[1], true);
                }

                // This delete runs for every non-null response, whether ok, error or any other
                // text. Such a row is therefore never retried.
                SQLite.delete()
                        .from(OfflineAttendanceItem.class)
                        .where(OfflineAttendanceItem_Table.id.eq(at.id))
                        .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                        .execute();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);
        // The listener is notified only when at least one record was accepted; a null listener is
        // skipped.
        if (sent)
            if (addAttendanceListener != null)
                addAttendanceListener.onOfflineSent();
    }
}
