/*
 * Produces an AppRemote by calling AppModule.provideAppRemoteService with a Gson and an
 * OkHttpClient. get delegates to provideInstance, which resolves both providers at call time and
 * passes the values to proxyProvideAppRemoteService; create and the constructor only store the
 * module and providers, so nothing is resolved until get.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideAppRemoteServiceFactory implements Factory<AppRemote> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideAppRemoteServiceFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppRemote get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static AppRemote provideInstance(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is taken before the OkHttpClient; each get repeats both lookups and the module call.
    return proxyProvideAppRemoteService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideAppRemoteServiceFactory create(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideAppRemoteServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static AppRemote proxyProvideAppRemoteService(AppModule instance, Gson gson,
      OkHttpClient client) {
    // A null from the module fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppRemoteService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
