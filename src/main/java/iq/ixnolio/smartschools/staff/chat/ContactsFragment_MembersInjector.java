package iq.ixnolio.smartschools.staff.chat;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for ContactsFragment. It fills both view-model factory fields. The fragment must
 * not use them before injectMembers runs.
 */
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public ContactsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new ContactsFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Each provider is queried on every injection. The two assignments are independent, so their
    // order carries no meaning.
    injectFactory(instance, factoryProvider.get());
    injectStaffViewModelsFactory(instance, staffViewModelsFactoryProvider.get());
  }

  /**
   * Static setters let other injectors assign one field without building this injector.
   */
  public static void injectFactory(ContactsFragment instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }

  public static void injectStaffViewModelsFactory(ContactsFragment instance,
      StaffViewModelsFactory staffViewModelsFactory) {
    instance.staffViewModelsFactory = staffViewModelsFactory;
  }
}
