/*
 * Dagger factory for SharedPreferences: it holds the module and a Provider of Context, and each
 * get() takes a Context from that provider and passes it to the module's provideSharedPreferences,
 * failing on a null result.
 */
package iq.ixnolio.smartschools.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the preferences through the module from the application Context.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every get(), not when the factory is built, so the provider is
    // consulted only when preferences are requested.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule module, Context application) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(application));
  }
}
