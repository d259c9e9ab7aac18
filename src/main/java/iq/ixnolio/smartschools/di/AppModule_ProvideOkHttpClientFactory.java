/*
 * Builds the app-level OkHttpClient from SchoolsApp alone through AppModule.provideOkHttpClient.
 * It differs from the activity-level client factory, which also takes a Session. get() resolves
 * the app and delegates to the static method.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.SchoolsApp;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<SchoolsApp> schoolsAppProvider) {
    this.module = module;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public OkHttpClient get() {
    // The SchoolsApp provider is queried on each call, and the module method runs again each time.
    return provideOkHttpClient(module, schoolsAppProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      AppModule module, Provider<SchoolsApp> schoolsAppProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, schoolsAppProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule module, SchoolsApp app) {
    // Rejects a null client with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(app));
  }
}
