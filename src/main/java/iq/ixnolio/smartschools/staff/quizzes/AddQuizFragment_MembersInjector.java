/*
 * Supplies AddQuizFragment with a StaffViewModelsFactory through Dagger members injection.
 * injectMembers pulls a factory from the provider on each call and hands it to injectFactory.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

public final class AddQuizFragment_MembersInjector implements MembersInjector<AddQuizFragment> {
  private final Provider<StaffViewModelsFactory> factoryProvider;

  public AddQuizFragment_MembersInjector(Provider<StaffViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddQuizFragment> create(
      Provider<StaffViewModelsFactory> factoryProvider) {
    return new AddQuizFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddQuizFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the fragment's factory field must
   * stay accessible from this package.
   */
  public static void injectFactory(AddQuizFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
