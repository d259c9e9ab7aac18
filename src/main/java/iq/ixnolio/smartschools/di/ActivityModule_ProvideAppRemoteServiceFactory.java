/*
 * Supplies an AppRemote by pulling a Gson, an OkHttpClient and a Session from their providers and
 * handing them to ActivityModule.provideAppRemoteService. get() resolves the three dependencies
 * and then delegates to the static provideAppRemoteService, which can also be called directly with
 * values already in hand.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideAppRemoteServiceFactory implements Factory<AppRemote> {
  private final ActivityModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Session> sessionProvider;

  public ActivityModule_ProvideAppRemoteServiceFactory(
      ActivityModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppRemote get() {
    // Java evaluates arguments left to right, so Gson is requested first, then the client, then
    // the session. Every call asks all three providers again; whether they return the same
    // instances depends on how those providers are bound.
    return provideAppRemoteService(
        module, gsonProvider.get(), okHttpClientProvider.get(), sessionProvider.get());
  }

  public static ActivityModule_ProvideAppRemoteServiceFactory create(
      ActivityModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Session> sessionProvider) {
    // Only stores the providers and calls none of them, so nothing is resolved until get() runs.
    return new ActivityModule_ProvideAppRemoteServiceFactory(
        module, gsonProvider, okHttpClientProvider, sessionProvider);
  }

  public static AppRemote provideAppRemoteService(
      ActivityModule module, Gson gson, OkHttpClient client, Session session) {
    // If the module method returns null, a NullPointerException is thrown here, so get() never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(
        module.provideAppRemoteService(gson, client, session));
  }
}
