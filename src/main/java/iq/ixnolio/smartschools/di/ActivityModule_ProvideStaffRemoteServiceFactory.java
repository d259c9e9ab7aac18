/*
 * Supplies a StaffRemote from a Gson, an OkHttpClient and a Session via
 * ActivityModule.provideStaffRemoteService. get() pulls the three dependencies from their
 * providers and then calls the static provideStaffRemoteService, which performs the module call
 * and the null check. The static method works equally well when the caller already holds the three
 * values.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideStaffRemoteServiceFactory
    implements Factory<StaffRemote> {
  private final ActivityModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Session> sessionProvider;

  public ActivityModule_ProvideStaffRemoteServiceFactory(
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
  public StaffRemote get() {
    // Arguments are resolved in order (Gson, OkHttpClient, Session) and re-fetched on each call;
    // this class keeps no result between calls.
    return provideStaffRemoteService(
        module, gsonProvider.get(), okHttpClientProvider.get(), sessionProvider.get());
  }

  public static ActivityModule_ProvideStaffRemoteServiceFactory create(
      ActivityModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Session> sessionProvider) {
    // Wraps the providers without invoking them.
    return new ActivityModule_ProvideStaffRemoteServiceFactory(
        module, gsonProvider, okHttpClientProvider, sessionProvider);
  }

  public static StaffRemote provideStaffRemoteService(
      ActivityModule module, Gson gson, OkHttpClient client, Session session) {
    // The module's result is checked here, and null raises a NullPointerException so that get()
    // cannot return it.
    return Preconditions.checkNotNullFromProvides(
        module.provideStaffRemoteService(gson, client, session));
  }
}
