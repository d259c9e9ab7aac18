/*
 * Links one TeHomework to one TeachingClass in a row of its own, keyed by the autoincrement _id. A
 * homework can therefore be tied to several classes through several such rows.
 */
package iq.ixnolio.smartschools.staff.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public final class TeHomework_TeachingClass extends BaseModel {
  @PrimaryKey(
      autoincrement = true
  )
  @Column
  long _id;

  /**
   * With stubbedRelationship set, a loaded link fills in only the key fields of the related
   * TeHomework and not its other columns. teachingClass below follows the same rule.
   */
  @ForeignKey(
      stubbedRelationship = true
  )
  TeHomework teHomework;

  @ForeignKey(
      stubbedRelationship = true
  )
  TeachingClass teachingClass;

  public final long getId() {
    return _id;
  }

  public final TeachingClass getTeachingClass() {
    return this.teachingClass;
  }

  public final void setTeachingClass(TeachingClass teachingClass) {
    this.teachingClass = teachingClass;
  }

  public final TeHomework getTeHomework() {
    return this.teHomework;
  }

  public final void setTeHomework(TeHomework teHomework) {
    this.teHomework = teHomework;
  }
}
