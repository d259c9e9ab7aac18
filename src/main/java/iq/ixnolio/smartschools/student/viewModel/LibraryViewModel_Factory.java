/*
 * Builds LibraryViewModel instances from an AppExecutors and a Session, each supplied by its own
 * Provider. get pulls both dependencies from their providers on every call and passes them to
 * newInstance. The static create and newInstance methods build the factory or the view model
 * directly, without a Provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  // Supplies the executors whose main-thread executor the view model uses to publish its query
  // results.
  private final Provider<AppExecutors> appExecutorsProvider;

  // Supplies the session whose school id scopes the view model's database queries and new download
  // records.
  private final Provider<Session> sessionProvider;

  public LibraryViewModel_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<Session> sessionProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LibraryViewModel get() {
    return newInstance(appExecutorsProvider.get(), sessionProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<Session> sessionProvider) {
    return new LibraryViewModel_Factory(appExecutorsProvider, sessionProvider);
  }

  public static LibraryViewModel newInstance(AppExecutors appExecutors, Session session) {
    return new LibraryViewModel(appExecutors, session);
  }
}
