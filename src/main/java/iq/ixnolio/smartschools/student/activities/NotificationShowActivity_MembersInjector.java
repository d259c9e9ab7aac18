/*
 * Supplies NotificationShowActivity with its session UUID: create wraps a UUID provider, and each
 * injectMembers call takes a value from it and passes it to the activity's setSessionUUID.
 */
package iq.ixnolio.smartschools.student.activities;

import dagger.MembersInjector;

import java.util.UUID;

import javax.inject.Provider;

public final class NotificationShowActivity_MembersInjector implements MembersInjector<NotificationShowActivity> {
  private final Provider<UUID> uuidProvider;

  public NotificationShowActivity_MembersInjector(Provider<UUID> uuidProvider) {
    this.uuidProvider = uuidProvider;
  }

  public static MembersInjector<NotificationShowActivity> create(Provider<UUID> uuidProvider) {
    return new NotificationShowActivity_MembersInjector(uuidProvider);
  }

  @Override
  public void injectMembers(NotificationShowActivity instance) {
    injectSetSessionUUID(instance, uuidProvider.get());
  }

  /**
   * Static, so a caller already holding a UUID can set it without a provider.
   */
  public static void injectSetSessionUUID(NotificationShowActivity instance, UUID sessionUUID) {
    instance.setSessionUUID(sessionUUID);
  }
}
