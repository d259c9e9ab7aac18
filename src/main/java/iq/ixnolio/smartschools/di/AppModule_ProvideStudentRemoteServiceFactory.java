/*
 * Builds a StudentRemote by calling AppModule.provideStudentRemoteService with a Gson and an
 * OkHttpClient. get, provideInstance and proxyProvideStudentRemoteService form a straight chain:
 * the first supplies the stored fields, the second resolves the providers, the third calls the
 * module and checks the result.
 */
package iq.ixnolio.smartschools.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideStudentRemoteServiceFactory implements Factory<StudentRemote> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Provider of the HTTP client passed as the second argument to the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideStudentRemoteServiceFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StudentRemote get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static StudentRemote provideInstance(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // No caching here: each get resolves Gson and the client again and calls the module once.
    return proxyProvideStudentRemoteService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideStudentRemoteServiceFactory create(AppModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideStudentRemoteServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static StudentRemote proxyProvideStudentRemoteService(AppModule instance, Gson gson,
      OkHttpClient client) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStudentRemoteService(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
