/*
 * Injects two view-model factories into a QuizzesFragment. The general ViewModelsFactory goes in
 * through ListFragment's injector, and the StaffViewModelsFactory goes into a separately named
 * staffViewModelsFactory field. Each injectMembers call fetches new instances from both providers.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class QuizzesFragment_MembersInjector implements MembersInjector<QuizzesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public QuizzesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizzesFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new QuizzesFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizzesFragment instance) {
    // The inherited ListFragment members are filled before the subclass's own field.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectStaffViewModelsFactory(instance, staffViewModelsFactoryProvider.get());
  }

  public static void injectStaffViewModelsFactory(QuizzesFragment instance,
      StaffViewModelsFactory staffViewModelsFactory) {
    // Direct field assignment, so staffViewModelsFactory must stay accessible from this package.
    instance.staffViewModelsFactory = staffViewModelsFactory;
  }
}
