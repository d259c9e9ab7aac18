/*
 * Injects a LectureCoursesFragment. A ViewModelsFactory goes to the base-package ListFragment
 * injector, then this class's own setter stores an StViewModelsFactory in the fragment's factory
 * field. The providers are held for the injector's lifetime and asked once each per injectMembers
 * call.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class LectureCoursesFragment_MembersInjector implements MembersInjector<LectureCoursesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public LectureCoursesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<LectureCoursesFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new LectureCoursesFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(LectureCoursesFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Uses the local setter rather than the student ListFragment one, so the field is reached
    // through the LectureCoursesFragment type.
    injectFactory(instance, stFactoryProvider.get());
  }

  public static void injectFactory(LectureCoursesFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }
}
