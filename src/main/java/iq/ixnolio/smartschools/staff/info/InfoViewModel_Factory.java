/*
 * Builds InfoViewModel instances as a Dagger Factory. get takes a Session and an InfoRepository
 * from the providers on each call and passes them to newInstance, so every get gives a new view
 * model. create builds the factory from two providers, and newInstance constructs a view model
 * from dependencies already in hand.
 */
package iq.ixnolio.smartschools.staff.info;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.InfoRepository;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoViewModel_Factory(Provider<Session> sessionProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public InfoViewModel get() {
    return newInstance(sessionProvider.get(), infoRepositoryProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new InfoViewModel_Factory(sessionProvider, infoRepositoryProvider);
  }

  public static InfoViewModel newInstance(Session session, InfoRepository infoRepository) {
    return new InfoViewModel(session, infoRepository);
  }
}
