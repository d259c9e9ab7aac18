/*
 * Fills a NotificationsFragment's two factories for Dagger from a pair of stored providers.
 * injectMembers pulls a ViewModelsFactory and passes it to the root package's ListFragment
 * injector. It then pulls a StViewModelsFactory and passes it to this package's ListFragment
 * injector. Each call to injectMembers fetches fresh values from both providers.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public NotificationsFragment_MembersInjector(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new NotificationsFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // This class checks neither provided value for null before passing it on. Whatever each
    // provider returns reaches the setter unchanged.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, stViewModelsFactoryProvider.get());
  }
}
