/*
 * Provides the HashMap from UUID to Session returned by AppModule.sessionStack. It needs only the
 * module, because that method takes no arguments.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.model.Session;

import java.util.HashMap;
import java.util.UUID;

public final class AppModule_SessionStackFactory implements Factory<HashMap<UUID, Session>> {
  private final AppModule module;

  public AppModule_SessionStackFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HashMap<UUID, Session> get() {
    // Calls the module on every request; whether the same map comes back is up to the module and
    // its binding.
    return sessionStack(module);
  }

  public static AppModule_SessionStackFactory create(AppModule module) {
    return new AppModule_SessionStackFactory(module);
  }

  public static HashMap<UUID, Session> sessionStack(AppModule module) {
    // A null map from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.sessionStack());
  }
}
