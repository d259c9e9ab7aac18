/*
 * Supplies a DriverRemote from a Gson, an OkHttpClient and a Session, in the same way as the other
 * remote-service factories. get() fetches the three values from their providers and passes them to
 * the static provideDriverRemoteService, which forwards them to
 * ActivityModule.provideDriverRemoteService. The static method can also be used on its own when
 * the dependencies are already resolved.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.driver.source.DriverRemote;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideDriverRemoteServiceFactory implements Factory<DriverRemote> {
  private final ActivityModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Session> sessionProvider;

  public ActivityModule_ProvideDriverRemoteServiceFactory(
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
  public DriverRemote get() {
    // Providers are queried in argument order (Gson, client, session) on each call, with no
    // caching in this class, so each get() reaches the module method again.
    return provideDriverRemoteService(
        module, gsonProvider.get(), okHttpClientProvider.get(), sessionProvider.get());
  }

  public static ActivityModule_ProvideDriverRemoteServiceFactory create(
      ActivityModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Session> sessionProvider) {
    // Keeps the providers unresolved; the first provider lookup happens in get().
    return new ActivityModule_ProvideDriverRemoteServiceFactory(
        module, gsonProvider, okHttpClientProvider, sessionProvider);
  }

  public static DriverRemote provideDriverRemoteService(
      ActivityModule module, Gson gson, OkHttpClient client, Session session) {
    // A null result from the module becomes a NullPointerException at this point instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        module.provideDriverRemoteService(gson, client, session));
  }
}
