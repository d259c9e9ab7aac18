/*
 * Provides the SchoolsApp instance by giving a Context to AppModule.app. get() resolves the
 * Context from its provider and delegates to the static app method.
 */
package iq.ixnolio.smartschools.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.SchoolsApp;

import javax.inject.Provider;

public final class AppModule_AppFactory implements Factory<SchoolsApp> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_AppFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchoolsApp get() {
    // The context provider is asked again on each call.
    return app(module, contextProvider.get());
  }

  public static AppModule_AppFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_AppFactory(module, contextProvider);
  }

  public static SchoolsApp app(AppModule module, Context context) {
    // If the module returns null for the app, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.app(context));
  }
}
