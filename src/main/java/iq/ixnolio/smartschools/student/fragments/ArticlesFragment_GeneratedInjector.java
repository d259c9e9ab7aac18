package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects ArticlesFragment.
 */
public interface ArticlesFragment_GeneratedInjector {
  void injectArticlesFragment(ArticlesFragment articlesFragment);
}
