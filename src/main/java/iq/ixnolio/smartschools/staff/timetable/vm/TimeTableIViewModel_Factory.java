/*
 * Builds a new TimeTableIViewModel from the Session provider on every get call, while newInstance
 * builds one directly from a ready Session.
 */
package iq.ixnolio.smartschools.staff.timetable.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class TimeTableIViewModel_Factory implements Factory<TimeTableIViewModel> {
  private final Provider<Session> sessionProvider;

  public TimeTableIViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TimeTableIViewModel get() {
    // Each call pulls a value from the provider, so whether the Session is shared depends on that
    // provider.
    return newInstance(sessionProvider.get());
  }

  public static TimeTableIViewModel_Factory create(Provider<Session> sessionProvider) {
    return new TimeTableIViewModel_Factory(sessionProvider);
  }

  public static TimeTableIViewModel newInstance(Session session) {
    return new TimeTableIViewModel(session);
  }
}
