/*
 * Returns the okhttp3 Dispatcher that AppModule.provideDispatcher builds; get, provideInstance and
 * the proxy just pass the stored module down the chain.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class AppModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  private final AppModule module;

  public AppModule_ProvideDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return provideInstance(module);
  }

  public static Dispatcher provideInstance(AppModule module) {
    return proxyProvideDispatcher(module);
  }

  public static AppModule_ProvideDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideDispatcherFactory(module);
  }

  public static Dispatcher proxyProvideDispatcher(AppModule instance) {
    // The module method takes no arguments; a null result raises NullPointerException here instead
    // of passing on into the graph.
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
