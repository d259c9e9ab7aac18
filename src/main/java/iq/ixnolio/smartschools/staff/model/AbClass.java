/*
 * A class record stored locally, holding title, tpyId, privilege and permissionType, plus a
 * student list that getStudents fills on demand from AbStudent rows.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.model.BaseModel;

import java.util.List;

public class AbClass extends BaseModel{

    public long tpyId;

    public String title;

    @SerializedName("type")
    public int privilege;

    public int permissionType;

    public List<AbStudent> students = null;

    // loads the students of this class from the database when none are loaded yet
    public List<AbStudent> getStudents() {
        // An empty list counts as not loaded, so a class with no students is queried again on each
        // call.
        if (students == null || students.isEmpty()){
            students = SQLite.select()
                    .from(AbStudent.class)
                    .where(AbStudent_Table.abClassId.eq(this.id))
                    .and(scIdOp.eq(scId))
                    .queryList();
        }

        return students ;
    }

}
