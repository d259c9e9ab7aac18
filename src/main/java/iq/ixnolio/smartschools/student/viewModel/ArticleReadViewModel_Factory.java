/*
 * Dagger factory that builds ArticleReadViewModel from a NewsRepository provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.student.repo.NewsRepository;

import javax.inject.Provider;

public final class ArticleReadViewModel_Factory implements Factory<ArticleReadViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  public ArticleReadViewModel_Factory(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleReadViewModel get() {
    // Asks the provider for a repository on every call, so each get() returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static ArticleReadViewModel_Factory create(Provider<NewsRepository> repositoryProvider) {
    return new ArticleReadViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository that has already been obtained, without going
   * through a provider.
   */
  public static ArticleReadViewModel newInstance(NewsRepository repository) {
    return new ArticleReadViewModel(repository);
  }
}
