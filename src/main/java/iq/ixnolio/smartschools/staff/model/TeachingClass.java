/*
 * A class taught by a teacher, stored through BaseModel, with a title, a tpyId and its students.
 * save cascades to the students, first stamping each with this class's scId and id so their rows
 * point back here, and then saves the class itself. getStudents returns the list held in memory,
 * or queries the stored students by classId and scIdOp when that list is null or empty. The class
 * also supplies the chip texts for InfoFragment, where the title is the header and the subtitle
 * and its prefix are empty.
 */
package iq.ixnolio.smartschools.staff.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.info.InfoFragment;

import java.util.List;

public class TeachingClass extends BaseModel implements InfoFragment.ChipInterface{

    public String title;
     public List<TeachingStudent> students;

    public long tpyId;

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    @Override
    public boolean save(@androidx.annotation.NonNull DatabaseWrapper wrapper) {
        if(students!= null)
            for (TeachingStudent student : students){
            student.setScId(scId);
            student.classId = id;
            student.save(wrapper);
        }

        return super.save(wrapper);
    }

    public List<TeachingStudent> getStudents() {

        // An empty list also triggers the query, so a class with no stored students queries on
        // every call. The query result then replaces the field.
        if(students == null || students.isEmpty()){
            students = SQLite.select().from(TeachingStudent.class).where(TeachingStudent_Table.classId.eq(this.id))
                    .and(scIdOp.eq(scId)).queryList();
        }

        return students;
    }

    public TeachingClass() {
    }



    public TeachingClass(long id, String title) {
        super(id);
        this.title = title;
    }


    public TeachingClass(long classId, String scId, String title) {
        super(classId, scId);
        this.title = title;
    }


    @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Equality needs the same concrete class, BaseModel's equals to hold, and equal ids.
    if (!super.equals(o)) return false;

    TeachingClass that = (TeachingClass) o;

    return id == that.id;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The long id is folded into an int by XOR-ing its high and low halves. For example, id
    // 4294967297 (2^32 + 1) gives 1 XOR 1 = 0, and that is combined with super's hash.
    result = 31 * result + (int) (id ^ (id >>> 32));
    return result;
  }

    @Override
    public String toString() {
        // Returns the title, which is null if no constructor or caller ever set it.
        return title;
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        // The subtitle and its prefix are always empty for a teaching class.
        return "";

    }

    @Override
    public String getSubtitlePrefix() {
        return "";
    }
}
