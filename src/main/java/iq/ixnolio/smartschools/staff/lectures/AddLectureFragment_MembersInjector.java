/*
 * Dagger members injector for AddLectureFragment with a single dependency. Each injectMembers call
 * takes one StaffViewModelsFactory from the provider and stores it in the fragment's factory
 * field. No base fragment injector is called, so this class sets only that one field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

public final class AddLectureFragment_MembersInjector implements MembersInjector<AddLectureFragment> {
  private final Provider<StaffViewModelsFactory> factoryProvider;

  public AddLectureFragment_MembersInjector(Provider<StaffViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddLectureFragment> create(
      Provider<StaffViewModelsFactory> factoryProvider) {
    return new AddLectureFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddLectureFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddLectureFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
