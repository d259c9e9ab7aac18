/*
 * Background job that pushes locally stored attendance entries to the server one at a time and
 * moves each accepted entry into the synced table. For every offline row it looks up the Tpy and
 * then the Person whose id equals that Tpy's id in the same school. A row is skipped when either
 * lookup finds nothing or the person has no token. Only an "ok" reply saves an AttendanceItem
 * under the server's id and deletes the offline row, so rejected, failed or skipped rows remain
 * for a later run.
 */
package iq.ixnolio.smartschools.staff.absence;

import com.evernote.android.job.Job;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.Person_Table;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.model.Tpy_Table;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table;
import iq.ixnolio.smartschools.student.utils.Tools;
import iq.ixnolio.smartschools.utils.RequestHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadOfflineService extends Job {

    //attributes
    private String scId;

    @Override
    protected Result onRunJob(Params params) {

        // Reads every offline row across all schools and students, not just one student's.
        List<OfflineAttendanceItem> offLineAbsences = SQLite.select().from(OfflineAttendanceItem.class).queryList();
        for (OfflineAttendanceItem offAbItem : offLineAbsences) {
            Tpy tpy = SQLite.select().from(Tpy.class).where(Tpy.scIdOp.eq(offAbItem.scId)).and(Tpy_Table.id.eq(offAbItem.tpyid)).querySingle();
            if (tpy == null) continue;
            Person person = SQLite.select().from(Person.class).where(Person_Table.scId.eq(offAbItem.scId)).and(Person_Table.id.eq(tpy.id)).querySingle();
            if (person == null) continue;
            if (person.getToken() == null) continue;

            String deviceId = Tools.getDeviceId(getContext());
            String fcmToken = Tools.getInstanceId(getContext());

            Map<String, String> attriHashMap = new HashMap<>();
            // An id of "0" sends the entry as a new record, and the tpy id fills both tpyid and
            // relid.
            attriHashMap.put("id", "0");
            attriHashMap.put("tpyid", "" + tpy.getId());
            attriHashMap.put("relid", "" + tpy.getId());
            attriHashMap.put("spyid", "" + offAbItem.spyid);
            attriHashMap.put("type", "" + offAbItem.type);
            attriHashMap.put("details", offAbItem.details);
            attriHashMap.put("reldate", "" + offAbItem.reldate);

            // The person's token, the device id and the instance id travel with the form fields; a
            // null reply leaves the offline row untouched.
            String serverResponse = RequestHandler.request("https://app.school.example/mobile/teacher/addattendance" + "?scid=" + person.scId, attriHashMap, person.getToken(), deviceId, fcmToken);

            if (serverResponse != null) {
                // The reply is read as parts separated by "<0>", with "ok" first and the new id
                // third; for example, parts ok, x, 42 give id 42. A non-numeric third part makes
                // parseLong throw.
                String[] finalResp = serverResponse.split("<0>");
                if (finalResp[0].equals("ok")) {
                    //save offline attendance to online table and change the id to that returned from online server
                    String newId = finalResp[2];
                    AttendanceItem attendanceItem = new AttendanceItem(offAbItem);
                    attendanceItem.id = Long.parseLong(newId);
                    attendanceItem.waiting = false;
                    attendanceItem.scId = person.scId;
                    attendanceItem.save();

                    // Runs only once the server accepted the entry and it was saved to the synced
                    // table; a rejected entry stays stored locally.
                    SQLite.delete().from(OfflineAttendanceItem.class)
                            .where(OfflineAttendanceItem_Table.id.eq(offAbItem.id)).and(BaseModel.scIdOp.eq(person.scId)).executeUpdateDelete();
                }
            }
        }

        // SUCCESS is returned even when rows were skipped or rejected; those rows simply stay in
        // the offline table.
        return Result.SUCCESS;
    }

}
