/*
 * Builds ContactsViewModel instances for dependency injection. It holds providers for the
 * application, the executors, the remote source and the session. Each get() call pulls one value
 * from every provider and passes them to the view model's constructor through newInstance. The
 * static create wraps the providers, and newInstance lets callers build a view model from plain
 * values.
 */
package iq.ixnolio.smartschools.staff.chat;

import android.app.Application;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  // Only the providers are stored; a value is fetched only when a view model is built, so the
  // providers' scopes decide whether values are shared.
  private final Provider<Application> appProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppRemote> remoteProvider;

  private final Provider<Session> sessionProvider;

  public ContactsViewModel_Factory(Provider<Application> appProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppRemote> remoteProvider,
      Provider<Session> sessionProvider) {
    this.appProvider = appProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.remoteProvider = remoteProvider;
    this.sessionProvider = sessionProvider;
  }

  // Every call builds a new view model from freshly requested dependencies.
  @Override
  public ContactsViewModel get() {
    return newInstance(appProvider.get(), appExecutorsProvider.get(), remoteProvider.get(), sessionProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<Application> appProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppRemote> remoteProvider,
      Provider<Session> sessionProvider) {
    return new ContactsViewModel_Factory(appProvider, appExecutorsProvider, remoteProvider, sessionProvider);
  }

  public static ContactsViewModel newInstance(Application app, AppExecutors appExecutors,
      AppRemote remote, Session session) {
    return new ContactsViewModel(app, appExecutors, remote, session);
  }
}
