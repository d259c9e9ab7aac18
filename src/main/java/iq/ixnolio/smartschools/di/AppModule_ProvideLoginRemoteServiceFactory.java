/*
 * Supplies the LoginAppRemote by passing a Gson and an OkHttpClient to
 * AppModule.provideLoginRemoteService. Unlike the activity-level remote factories, it takes no
 * Session. get() resolves both dependencies and delegates to the static method, which can also be
 * used directly.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.source.LoginAppRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideLoginRemoteServiceFactory
    implements Factory<LoginAppRemote> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideLoginRemoteServiceFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginAppRemote get() {
    // Gson is resolved before the client, and both are resolved again on every call.
    return provideLoginRemoteService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideLoginRemoteServiceFactory create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideLoginRemoteServiceFactory(
        module, gsonProvider, okHttpClientProvider);
  }

  public static LoginAppRemote provideLoginRemoteService(
      AppModule module, Gson gson, OkHttpClient client) {
    // A null from the module becomes a NullPointerException rather than a returned value.
    return Preconditions.checkNotNullFromProvides(module.provideLoginRemoteService(gson, client));
  }
}
