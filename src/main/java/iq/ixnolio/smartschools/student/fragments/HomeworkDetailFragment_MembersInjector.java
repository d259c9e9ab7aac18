/*
 * Sets the stViewModelsFactory field of a HomeworkDetailFragment, using a single
 * StViewModelsFactory provider captured at construction. injectMembers pulls one value from the
 * provider and passes it to the static setter. That setter can also be called directly with a
 * factory already in hand.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class HomeworkDetailFragment_MembersInjector implements MembersInjector<HomeworkDetailFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public HomeworkDetailFragment_MembersInjector(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<HomeworkDetailFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new HomeworkDetailFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(HomeworkDetailFragment instance) {
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  public static void injectStViewModelsFactory(HomeworkDetailFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    // The field must not be private, or this assignment from the package will not compile.
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
