/*
 * Gives a QuizQuestionSingleSelectFragment its StViewModelsFactory for Dagger. The provider passed
 * to the constructor or create is held in a final field. On each injectMembers call it is asked
 * for a value, which the static injectStViewModelsFactory writes into the fragment's
 * stViewModelsFactory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizQuestionSingleSelectFragment_MembersInjector implements MembersInjector<QuizQuestionSingleSelectFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizQuestionSingleSelectFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizQuestionSingleSelectFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizQuestionSingleSelectFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizQuestionSingleSelectFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Performs only a field assignment, so the value the fragment sees is exactly what the provider
   * returned, null included.
   */
  public static void injectStViewModelsFactory(QuizQuestionSingleSelectFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
