/*
 * Fills the viewModelsFactory field of a LectureReadFragment from one StViewModelsFactory
 * provider. On each injectMembers call it fetches a value from the provider and delegates to the
 * static setter. Callers may also use that setter directly.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class LectureReadFragment_MembersInjector implements MembersInjector<LectureReadFragment> {
  private final Provider<StViewModelsFactory> viewModelsFactoryProvider;

  public LectureReadFragment_MembersInjector(
      Provider<StViewModelsFactory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<LectureReadFragment> create(
      Provider<StViewModelsFactory> viewModelsFactoryProvider) {
    return new LectureReadFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(LectureReadFragment instance) {
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(LectureReadFragment instance,
      StViewModelsFactory viewModelsFactory) {
    // A null instance fails here with NullPointerException, after the provider has already been
    // queried.
    instance.viewModelsFactory = viewModelsFactory;
  }
}
