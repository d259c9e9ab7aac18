/*
 * Supplies MonthlyTimetableViewModel instances to Dagger by resolving a Session and an
 * AppExecutors from their providers.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class MonthlyTimetableViewModel_Factory implements Factory<MonthlyTimetableViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MonthlyTimetableViewModel_Factory(Provider<Session> sessionProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.sessionProvider = sessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Reads both providers on every call, so each get builds a new view model instead of reusing
   * one.
   */
  @Override
  public MonthlyTimetableViewModel get() {
    return newInstance(sessionProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; they are read only when get runs.
   */
  public static MonthlyTimetableViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new MonthlyTimetableViewModel_Factory(sessionProvider, appExecutorsProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static MonthlyTimetableViewModel newInstance(Session session,
      AppExecutors appExecutors) {
    return new MonthlyTimetableViewModel(session, appExecutors);
  }
}
