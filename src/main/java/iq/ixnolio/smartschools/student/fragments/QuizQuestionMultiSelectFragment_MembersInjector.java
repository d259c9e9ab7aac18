/*
 * Supplies a QuizQuestionMultiSelectFragment with its StViewModelsFactory for Dagger.
 * injectMembers reads the single stored provider each time it runs. It passes the value to the
 * static injectStViewModelsFactory, which sets the fragment's stViewModelsFactory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizQuestionMultiSelectFragment_MembersInjector implements MembersInjector<QuizQuestionMultiSelectFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizQuestionMultiSelectFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizQuestionMultiSelectFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizQuestionMultiSelectFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizQuestionMultiSelectFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Assigns the given factory directly. Calling it again replaces the earlier value, and nothing
   * here rejects null.
   */
  public static void injectStViewModelsFactory(QuizQuestionMultiSelectFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
