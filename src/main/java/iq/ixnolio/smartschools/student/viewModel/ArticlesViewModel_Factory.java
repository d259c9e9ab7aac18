/*
 * Dagger factory that creates ArticlesViewModel instances from a NewsRepository provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.student.repo.NewsRepository;

import javax.inject.Provider;

public final class ArticlesViewModel_Factory implements Factory<ArticlesViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  public ArticlesViewModel_Factory(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticlesViewModel get() {
    // Pulls a repository from the provider on each call and returns a new view model every time.
    return newInstance(repositoryProvider.get());
  }

  public static ArticlesViewModel_Factory create(Provider<NewsRepository> repositoryProvider) {
    return new ArticlesViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path used when the repository is already at hand.
   */
  public static ArticlesViewModel newInstance(NewsRepository repository) {
    return new ArticlesViewModel(repository);
  }
}
