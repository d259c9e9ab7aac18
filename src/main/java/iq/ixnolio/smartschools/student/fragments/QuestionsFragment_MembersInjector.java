/*
 * Sets a QuestionsFragment's two factories for Dagger from two stored providers. injectMembers
 * first passes a ViewModelsFactory to the root package's ListFragment injector. It then hands a
 * StViewModelsFactory to this class's own static injectFactory, which assigns it directly to the
 * fragment. The student factory does not go through this package's ListFragment injector.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuestionsFragment_MembersInjector implements MembersInjector<QuestionsFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuestionsFragment_MembersInjector(Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuestionsFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuestionsFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionsFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    injectFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Writes the student factory straight into the fragment's factory field. The field must be
   * reachable from this package for this assignment to compile.
   */
  public static void injectFactory(QuestionsFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }
}
