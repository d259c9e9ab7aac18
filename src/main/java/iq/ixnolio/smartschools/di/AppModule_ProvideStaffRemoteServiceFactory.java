/*
 * Creates the StaffRemote service through AppModule.provideStaffRemoteService, feeding it the Gson
 * and OkHttpClient read from two providers. The chain runs get, then provideInstance, then
 * proxyProvideStaffRemoteService; holding providers rather than values defers building Gson and
 * the client until a StaffRemote is requested.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideStaffRemoteServiceFactory implements Factory<StaffRemote> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideStaffRemoteServiceFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StaffRemote get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static StaffRemote provideInstance(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Both dependencies are fetched on every call, Gson first, so each StaffRemote request
    // triggers two provider lookups.
    return proxyProvideStaffRemoteService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideStaffRemoteServiceFactory create(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideStaffRemoteServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static StaffRemote proxyProvideStaffRemoteService(AppModule instance, Gson gson,
      OkHttpClient client) {
    // Rejects a null StaffRemote from the module by throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideStaffRemoteService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
