/*
 * Produces a Session by passing a UUID and a HashMap of UUID to Session to
 * ActivityModule.provideSession. The map argument has the same type that
 * AppModule_SessionStackFactory produces. get() resolves both values from their providers and
 * delegates to the static provideSession. How the UUID and the map are used is decided entirely by
 * the module.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.model.Session;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Provider;

public final class ActivityModule_ProvideSessionFactory implements Factory<Session> {
  private final ActivityModule module;

  private final Provider<UUID> uuidProvider;

  private final Provider<HashMap<UUID, Session>> sessionStackProvider;

  public ActivityModule_ProvideSessionFactory(
      ActivityModule module,
      Provider<UUID> uuidProvider,
      Provider<HashMap<UUID, Session>> sessionStackProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
    this.sessionStackProvider = sessionStackProvider;
  }

  @Override
  public Session get() {
    // The UUID is resolved before the map, and each call resolves both again.
    return provideSession(module, uuidProvider.get(), sessionStackProvider.get());
  }

  public static ActivityModule_ProvideSessionFactory create(
      ActivityModule module,
      Provider<UUID> uuidProvider,
      Provider<HashMap<UUID, Session>> sessionStackProvider) {
    return new ActivityModule_ProvideSessionFactory(module, uuidProvider, sessionStackProvider);
  }

  public static Session provideSession(
      ActivityModule module, UUID uuid, HashMap<UUID, Session> map) {
    // A null Session from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSession(uuid, map));
  }
}
