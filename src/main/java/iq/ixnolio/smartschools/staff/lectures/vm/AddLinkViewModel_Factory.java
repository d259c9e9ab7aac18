/*
 * Creates AddLinkViewModel instances for Dagger from a single LecturesRepository provider, with no
 * Session dependency. get resolves the provider on each call and builds a new view model through
 * newInstance. create only wraps the provider.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddLinkViewModel_Factory implements Factory<AddLinkViewModel> {
  private final Provider<LecturesRepository> repositoryProvider;

   public AddLinkViewModel_Factory(Provider<LecturesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddLinkViewModel get() {
    return newInstance(repositoryProvider.get());
  }


  public static AddLinkViewModel_Factory create(
      Provider<LecturesRepository> repositoryProvider) {
    return new AddLinkViewModel_Factory(repositoryProvider);
  }


  /**
   * Calls the constructor directly for when a repository is already in hand.
   */
  public static AddLinkViewModel newInstance(LecturesRepository repository) {
    return new AddLinkViewModel(repository);
  }
}
