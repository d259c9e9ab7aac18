/*
 * Fills a ContactsFragment in two steps. The ViewModelsFactory goes to the base-package
 * ListFragment injector, then the StViewModelsFactory goes through the student-package
 * ListFragment_MembersInjector into the factory field the fragment inherits from ListFragment. No
 * field is assigned directly in this class.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public ContactsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new ContactsFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Resolves to the ListFragment_MembersInjector in this package, because the base-package class
    // is not imported and is reached only by its qualified name.
    ListFragment_MembersInjector.injectFactory(instance, stFactoryProvider.get());
  }
}
