/*
 * Sets a QuizQuestionTextFragment's StViewModelsFactory for Dagger. One provider is stored at
 * construction and read on every injectMembers call. The result passes through the static
 * injectStViewModelsFactory into the fragment's stViewModelsFactory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizQuestionTextFragment_MembersInjector implements MembersInjector<QuizQuestionTextFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizQuestionTextFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizQuestionTextFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizQuestionTextFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizQuestionTextFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Static and stateless, it works on any instance given to it. It overwrites whatever factory the
   * fragment already held.
   */
  public static void injectStViewModelsFactory(QuizQuestionTextFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
