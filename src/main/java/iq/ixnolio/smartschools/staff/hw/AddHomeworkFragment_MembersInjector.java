package iq.ixnolio.smartschools.staff.hw;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for AddHomeworkFragment. It sets the single staff view-model factory field
 * before the fragment uses it.
 */
public final class AddHomeworkFragment_MembersInjector implements MembersInjector<AddHomeworkFragment> {
  private final Provider<StaffViewModelsFactory> factoryProvider;

  public AddHomeworkFragment_MembersInjector(
      Provider<StaffViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddHomeworkFragment> create(
      Provider<StaffViewModelsFactory> factoryProvider) {
    return new AddHomeworkFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddHomeworkFragment instance) {
    // The provider is queried on every injection, not once per injector.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddHomeworkFragment instance,
      StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
