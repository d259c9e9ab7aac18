/*
 * Provides AppExecutors from AppModule.provideAppExecutors, which takes no arguments, so the
 * factory holds only the module and needs no providers.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.extra.AppExecutors;

public final class AppModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public AppModule_ProvideAppExecutorsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    // Each call invokes the module method again; this class keeps no instance.
    return provideAppExecutors(module);
  }

  public static AppModule_ProvideAppExecutorsFactory create(AppModule module) {
    return new AppModule_ProvideAppExecutorsFactory(module);
  }

  public static AppExecutors provideAppExecutors(AppModule module) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAppExecutors());
  }
}
