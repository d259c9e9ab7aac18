/*
 * Declares the single method through which Hilt injects an ArticleReadFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface ArticleReadFragment_GeneratedInjector {
  void injectArticleReadFragment(ArticleReadFragment articleReadFragment);
}
