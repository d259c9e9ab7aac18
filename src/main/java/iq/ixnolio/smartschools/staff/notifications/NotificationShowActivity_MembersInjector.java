/*
 * Supplies a NotificationShowActivity with its session UUID. create wraps a UUID provider, and
 * injectMembers takes one value from it and passes it to the activity's setSessionUUID1 through
 * the static helper.
 */
package iq.ixnolio.smartschools.staff.notifications;

import dagger.MembersInjector;

import java.util.UUID;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    // The provider is queried once per injection, so each injected activity gets whatever the
    // provider returns at that moment.
    injectSetSessionUUID1(instance, uuidProvider.get());
  }

  public static void injectSetSessionUUID1(NotificationShowActivity instance, UUID sessionUUID1) {
    instance.setSessionUUID1(sessionUUID1);
  }
}
