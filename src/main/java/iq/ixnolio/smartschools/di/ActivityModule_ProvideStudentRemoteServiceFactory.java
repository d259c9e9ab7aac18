/*
 * Supplies a StudentRemote by resolving a Gson, an OkHttpClient and a Session and passing them to
 * ActivityModule.provideStudentRemoteService. get() handles the provider lookups and the static
 * provideStudentRemoteService makes the module call and checks its result. The inputs and flow are
 * the same as in the app, driver and staff remote factories; only the module method and the return
 * type differ.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ActivityModule_ProvideStudentRemoteServiceFactory
    implements Factory<StudentRemote> {
  private final ActivityModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Session> sessionProvider;

  public ActivityModule_ProvideStudentRemoteServiceFactory(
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
  public StudentRemote get() {
    // The three providers are queried left to right on every call, so each get() reaches the
    // module again unless the providers themselves cache.
    return provideStudentRemoteService(
        module, gsonProvider.get(), okHttpClientProvider.get(), sessionProvider.get());
  }

  public static ActivityModule_ProvideStudentRemoteServiceFactory create(
      ActivityModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Session> sessionProvider) {
    // Stores the providers only; resolution is deferred to get().
    return new ActivityModule_ProvideStudentRemoteServiceFactory(
        module, gsonProvider, okHttpClientProvider, sessionProvider);
  }

  public static StudentRemote provideStudentRemoteService(
      ActivityModule module, Gson gson, OkHttpClient client, Session session) {
    // Turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideStudentRemoteService(gson, client, session));
  }
}
