/*
 * Supplies a MarksDailyFragment with its two view-model factories for Dagger. The constructor, or
 * create, keeps one provider per factory type. Each injectMembers call pulls one value from each
 * provider. The general ViewModelsFactory goes to the root package's ListFragment injector first,
 * then the StViewModelsFactory goes to this package's ListFragment injector.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MarksDailyFragment_MembersInjector implements MembersInjector<MarksDailyFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public MarksDailyFragment_MembersInjector(Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<MarksDailyFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new MarksDailyFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MarksDailyFragment instance) {
    // This class has no setter of its own for MarksDailyFragment. Both values are written through
    // static setters of the two ListFragment injectors.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, stViewModelsFactoryProvider.get());
  }
}
