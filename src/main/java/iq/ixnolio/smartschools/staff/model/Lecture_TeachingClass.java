/*
 * Holds a link from one TeachingClass to one Lecture along with a long _id. The fields are
 * package-visible; only the two references have setters, while getId just reads _id.
 */
package iq.ixnolio.smartschools.staff.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Lecture_TeachingClass extends BaseModel {

  long _id;
  TeachingClass teachingClass;
  Lecture lecture;

  public final long getId() {
    return _id;
  }

  public final TeachingClass getTeachingClass() {
    return teachingClass;
  }

  public final void setTeachingClass(TeachingClass teachingClass) {
    this.teachingClass = teachingClass;
  }

  public final Lecture getLecture() {
    return lecture;
  }

  public final void setLecture(Lecture lecture) {
    this.lecture = lecture;
  }

}
