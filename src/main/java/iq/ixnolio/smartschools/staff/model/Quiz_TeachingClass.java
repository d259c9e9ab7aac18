/*
 * Holds one quiz-to-class pairing as object references with a getter and setter for each, plus a
 * read-only _id value. Extending BaseModel gives it DBFlow's model operations.
 */
package iq.ixnolio.smartschools.staff.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Links a Quiz to a TeachingClass.
 */
public final class Quiz_TeachingClass extends BaseModel {
  long _id;

  TeachingClass teachingClass;

  public final long getId() {
    return _id;
  }

  public final TeachingClass getTeachingClass() {
    return teachingClass;
  }

  public final void setTeachingClass(final TeachingClass teachingClass) {
    this.teachingClass = teachingClass;
  }

  Quiz quiz;

  public final Quiz getQuiz() {
    return quiz;
  }

  public final void setQuiz(final Quiz quiz) {
    this.quiz = quiz;
  }
}
