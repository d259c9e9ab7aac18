/*
 * Sets the activity's viewModelsFactory field from a Dagger Provider. injectMembers asks the
 * provider for a factory on each call and writes it straight into the package-private field, so it
 * must run before onCreate hands that field to ViewModelProvider.
 */
package iq.ixnolio.smartschools.staff.absence;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

public final class StudentAttendancesActivity_MembersInjector implements MembersInjector<StudentAttendancesActivity> {
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public StudentAttendancesActivity_MembersInjector(
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<StudentAttendancesActivity> create(
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new StudentAttendancesActivity_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(StudentAttendancesActivity instance) {
    // get() is called once per injection; whether it returns a shared factory depends on how the
    // provider is bound.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(StudentAttendancesActivity instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
