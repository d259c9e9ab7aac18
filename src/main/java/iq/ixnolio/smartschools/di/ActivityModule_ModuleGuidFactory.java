/*
 * Dagger factory for a UUID: get() and the static moduleGuid both go to ActivityModule.moduleGuid
 * and reject a null result.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

/**
 * Has no dependencies. Every get() asks the module for a new session id.
 */
public final class ActivityModule_ModuleGuidFactory implements Factory<UUID> {
  private final ActivityModule module;

  public ActivityModule_ModuleGuidFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return moduleGuid(module);
  }

  public static ActivityModule_ModuleGuidFactory create(ActivityModule module) {
    return new ActivityModule_ModuleGuidFactory(module);
  }

  public static UUID moduleGuid(ActivityModule module) {
    // checkNotNullFromProvides throws NullPointerException when the provides method returns null,
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.moduleGuid());
  }
}
