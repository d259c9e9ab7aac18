/*
 * Sets the StViewModelsFactory of a QuizQuestionNumberFragment for Dagger. A single provider is
 * kept from construction. Every injectMembers call takes one value from it and routes it through
 * the static injectStViewModelsFactory into the fragment's stViewModelsFactory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizQuestionNumberFragment_MembersInjector implements MembersInjector<QuizQuestionNumberFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizQuestionNumberFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizQuestionNumberFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizQuestionNumberFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizQuestionNumberFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * The direct assignment means the fragment's stViewModelsFactory field must be visible from this
   * package. A repeated call overwrites it.
   */
  public static void injectStViewModelsFactory(QuizQuestionNumberFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
