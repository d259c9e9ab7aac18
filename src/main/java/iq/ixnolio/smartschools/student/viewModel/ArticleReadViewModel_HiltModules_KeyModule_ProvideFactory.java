/*
 * Supplies the Hilt key string for ArticleReadViewModel as a Dagger factory with one shared
 * instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, so the single instance is created lazily and
    // shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(ArticleReadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
