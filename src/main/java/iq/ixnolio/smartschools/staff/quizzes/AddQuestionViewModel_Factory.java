/*
 * Supplies AddQuestionViewModel through Dagger's Factory interface: each get builds a new view
 * model, while create always returns one shared factory.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;

public final class AddQuestionViewModel_Factory implements Factory<AddQuestionViewModel> {
  @Override
  public AddQuestionViewModel get() {
    return newInstance();
  }

  public static AddQuestionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddQuestionViewModel newInstance() {
    return new AddQuestionViewModel();
  }

  /**
   * The nested holder defers creating that shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final AddQuestionViewModel_Factory INSTANCE = new AddQuestionViewModel_Factory();
  }
}
