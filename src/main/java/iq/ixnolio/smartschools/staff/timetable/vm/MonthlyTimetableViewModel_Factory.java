/*
 * Builds MonthlyTimetableViewModel objects for Dagger from a Session provider and an AppExecutors
 * provider. get asks both providers for a value on every call, so each call returns a new view
 * model. create only wraps the providers, and newInstance builds one from ready values.
 */
package iq.ixnolio.smartschools.staff.timetable.vm;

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

  @Override
  public MonthlyTimetableViewModel get() {
    // Arguments follow the constructor order, with the session first and the executors second.
    return newInstance(sessionProvider.get(), appExecutorsProvider.get());
  }

  public static MonthlyTimetableViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new MonthlyTimetableViewModel_Factory(sessionProvider, appExecutorsProvider);
  }

  public static MonthlyTimetableViewModel newInstance(Session session,
      AppExecutors appExecutors) {
    return new MonthlyTimetableViewModel(session, appExecutors);
  }
}
