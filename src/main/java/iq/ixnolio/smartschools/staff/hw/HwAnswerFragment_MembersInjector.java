package iq.ixnolio.smartschools.staff.hw;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for HwAnswerFragment. It sets the single staff view-model factory field before
 * the fragment uses it.
 */
public final class HwAnswerFragment_MembersInjector implements MembersInjector<HwAnswerFragment> {
  private final Provider<StaffViewModelsFactory> factoryProvider;

  public HwAnswerFragment_MembersInjector(Provider<StaffViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HwAnswerFragment> create(
      Provider<StaffViewModelsFactory> factoryProvider) {
    return new HwAnswerFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HwAnswerFragment instance) {
    // The provider is queried on every injection.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(HwAnswerFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
