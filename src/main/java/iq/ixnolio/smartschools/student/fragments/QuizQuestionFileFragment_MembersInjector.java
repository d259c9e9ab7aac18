/*
 * Gives a QuizQuestionFileFragment its StViewModelsFactory for Dagger. The one stored provider is
 * read on each injectMembers call, and its value is written by the static
 * injectStViewModelsFactory into the fragment's stViewModelsFactory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizQuestionFileFragment_MembersInjector implements MembersInjector<QuizQuestionFileFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizQuestionFileFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizQuestionFileFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizQuestionFileFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizQuestionFileFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Static, so it can assign any factory, including one not taken from a provider. It is a plain
   * field write with no check on the value.
   */
  public static void injectStViewModelsFactory(QuizQuestionFileFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
