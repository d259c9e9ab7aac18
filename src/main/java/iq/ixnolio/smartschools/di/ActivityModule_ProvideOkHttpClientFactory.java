/*
 * Builds the OkHttpClient used at activity level from the application object and a Session,
 * through ActivityModule.provideOkHttpClient. get() resolves both inputs from their providers and
 * delegates to the static method, which also serves callers that already hold them. Unlike
 * AppModule's client factory, this one also takes a Session.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ActivityModule module;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<Session> sessionProvider;

  public ActivityModule_ProvideOkHttpClientFactory(
      ActivityModule module,
      Provider<SchoolsApp> schoolsAppProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.schoolsAppProvider = schoolsAppProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // The app provider is queried before the session provider, and both are queried again on every
    // call.
    return provideOkHttpClient(module, schoolsAppProvider.get(), sessionProvider.get());
  }

  public static ActivityModule_ProvideOkHttpClientFactory create(
      ActivityModule module,
      Provider<SchoolsApp> schoolsAppProvider,
      Provider<Session> sessionProvider) {
    return new ActivityModule_ProvideOkHttpClientFactory(
        module, schoolsAppProvider, sessionProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      ActivityModule module, SchoolsApp app, Session session) {
    // Rejects a null client from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(app, session));
  }
}
