/*
 * Dagger members injector for LectureQuestionResultsFragment. It keeps one ViewModelsFactory
 * provider. On each injectMembers call it passes the provided value to the list fragment's
 * injector and sets no field of its own.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LectureQuestionResultsFragment_MembersInjector implements MembersInjector<LectureQuestionResultsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public LectureQuestionResultsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LectureQuestionResultsFragment> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new LectureQuestionResultsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LectureQuestionResultsFragment instance) {
    // get() is evaluated on every call, so each injection receives whatever the provider binding
    // yields at that time.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
