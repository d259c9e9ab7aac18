/*
 * Builds LibraryCatsViewModel instances from a LibraryRepository that a Provider supplies, so the
 * dependency container can create the view model when it is asked for one. The static create and
 * newInstance methods build the factory or the view model directly, without going through get.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.student.repo.LibraryRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LibraryCatsViewModel_Factory implements Factory<LibraryCatsViewModel> {
  private final Provider<LibraryRepository> repositoryProvider;

  public LibraryCatsViewModel_Factory(Provider<LibraryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LibraryCatsViewModel get() {
    // The provider is queried on every call, so each get returns a new view model; whether the
    // repository instance is shared depends on the provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static LibraryCatsViewModel_Factory create(
      Provider<LibraryRepository> repositoryProvider) {
    return new LibraryCatsViewModel_Factory(repositoryProvider);
  }

  public static LibraryCatsViewModel newInstance(LibraryRepository repository) {
    return new LibraryCatsViewModel(repository);
  }
}
