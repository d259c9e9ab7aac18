/*
 * Builds LibraryBooksViewModel for Dagger from one repository provider. get reads the provider on
 * every call and passes the result to newInstance. create wraps a provider in a new factory.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.student.repo.LibraryRepository;

import javax.inject.Provider;

public final class LibraryBooksViewModel_Factory implements Factory<LibraryBooksViewModel> {
  private final Provider<LibraryRepository> repositoryProvider;

  public LibraryBooksViewModel_Factory(Provider<LibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LibraryBooksViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LibraryBooksViewModel_Factory create(
      Provider<LibraryRepository> repositoryProvider) {
    return new LibraryBooksViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that builds the view model directly from a repository.
   */
  public static LibraryBooksViewModel newInstance(LibraryRepository repository) {
    return new LibraryBooksViewModel(repository);
  }
}
