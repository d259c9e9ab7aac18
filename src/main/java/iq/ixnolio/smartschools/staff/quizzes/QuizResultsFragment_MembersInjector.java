/*
 * Injects two view-model factories into a QuizResultsFragment. The general ViewModelsFactory is
 * set first through ListFragment's injector. The StaffViewModelsFactory is then set on the
 * fragment's own factory field. Each injectMembers call fetches fresh instances from both
 * providers.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class QuizResultsFragment_MembersInjector
    implements MembersInjector<QuizResultsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public QuizResultsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizResultsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new QuizResultsFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizResultsFragment instance) {
    // The parent ListFragment's injection runs first, so the inherited members are set before the
    // subclass member.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, staffViewModelsFactoryProvider.get());
  }

  public static void injectFactory(QuizResultsFragment instance, StaffViewModelsFactory factory) {
    // Here instance has type QuizResultsFragment, so this assignment targets the factory field
    // seen on that class, which takes a StaffViewModelsFactory.
    instance.factory = factory;
  }
}
