/*
 * Fills the activity's injected StaffViewModelsFactory field. injectMembers takes a value from the
 * provider on every call and hands it to the static setter, which can also be called directly with
 * a ready instance.
 */
package iq.ixnolio.smartschools.staff.absence;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

public final class AbsencesClassesActivity_MembersInjector
    implements MembersInjector<AbsencesClassesActivity> {
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public AbsencesClassesActivity_MembersInjector(
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<AbsencesClassesActivity> create(
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new AbsencesClassesActivity_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(AbsencesClassesActivity instance) {
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(AbsencesClassesActivity instance,
      StaffViewModelsFactory viewModelsFactory) {
    // Plain field assignment, which works because the field is package-private and this class is
    // in the same package.
    instance.viewModelsFactory = viewModelsFactory;
  }
}
