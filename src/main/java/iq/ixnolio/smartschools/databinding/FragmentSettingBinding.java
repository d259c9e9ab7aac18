/*
 * Wraps the inflated settings layout and gives callers typed references to six SwitchCompat views,
 * each with a LinearLayout container paired to it by name. Both inflate overloads read
 * R.layout.fragment_setting and pass the root to bind. bind looks up every child id in a fixed
 * order and builds the object only when all of them are found. A held instance therefore always
 * has all twelve view fields set, and a layout missing any id fails at bind time.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each switch field has a LinearLayout field named after it with a Container suffix. The two are
   * looked up separately from the root, so this class does not link one view to the other.
   */
  @NonNull
  public final SwitchCompat activateDark;

  @NonNull
  public final LinearLayout activateDarkContainer;

  @NonNull
  public final SwitchCompat activateLock;

  @NonNull
  public final LinearLayout activateLockContainer;

  @NonNull
  public final SwitchCompat driverArrive;

  @NonNull
  public final LinearLayout driverArriveContainer;

  @NonNull
  public final SwitchCompat messageSound;

  @NonNull
  public final LinearLayout messageSoundContainer;

  @NonNull
  public final SwitchCompat notificationSound;

  @NonNull
  public final LinearLayout notificationSoundContainer;

  /**
   * This pair breaks the naming pattern: the container is unReadNotiContainer and the switch is
   * unreadNotification. Here the container comes before its switch in field, constructor and
   * lookup order.
   */
  @NonNull
  public final LinearLayout unReadNotiContainer;

  @NonNull
  public final SwitchCompat unreadNotification;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a non-null view.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat activateDark, @NonNull LinearLayout activateDarkContainer,
      @NonNull SwitchCompat activateLock, @NonNull LinearLayout activateLockContainer,
      @NonNull SwitchCompat driverArrive, @NonNull LinearLayout driverArriveContainer,
      @NonNull SwitchCompat messageSound, @NonNull LinearLayout messageSoundContainer,
      @NonNull SwitchCompat notificationSound, @NonNull LinearLayout notificationSoundContainer,
      @NonNull LinearLayout unReadNotiContainer, @NonNull SwitchCompat unreadNotification) {
    this.rootView = rootView;
    this.activateDark = activateDark;
    this.activateDarkContainer = activateDarkContainer;
    this.activateLock = activateLock;
    this.activateLockContainer = activateLockContainer;
    this.driverArrive = driverArrive;
    this.driverArriveContainer = driverArriveContainer;
    this.messageSound = messageSound;
    this.messageSoundContainer = messageSoundContainer;
    this.notificationSound = notificationSound;
    this.notificationSoundContainer = notificationSoundContainer;
    this.unReadNotiContainer = unReadNotiContainer;
    this.unreadNotification = unreadNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it. Keeping attach false makes
    // inflate return the layout's own root, not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id, checked in the order below. For example, if both activate_lock
   * and driver_arrive are absent, the message names only activate_lock, because its check runs
   * first.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block and skips the return. Control then
    // reaches the throw with id holding the id that was not found.
    missingId: {
      id = R.id.activate_dark;
      SwitchCompat activateDark = ViewBindings.findChildViewById(rootView, R.id.activate_dark);
      if (activateDark == null) {
        break missingId;
      }

      id = R.id.activate_dark_container;
      LinearLayout activateDarkContainer = ViewBindings.findChildViewById(rootView, R.id.activate_dark_container);
      if (activateDarkContainer == null) {
        break missingId;
      }

      id = R.id.activate_lock;
      SwitchCompat activateLock = ViewBindings.findChildViewById(rootView, R.id.activate_lock);
      if (activateLock == null) {
        break missingId;
      }

      id = R.id.activate_lock_container;
      LinearLayout activateLockContainer = ViewBindings.findChildViewById(rootView, R.id.activate_lock_container);
      if (activateLockContainer == null) {
        break missingId;
      }

      id = R.id.driver_arrive;
      SwitchCompat driverArrive = ViewBindings.findChildViewById(rootView, R.id.driver_arrive);
      if (driverArrive == null) {
        break missingId;
      }

      id = R.id.driver_arrive_container;
      LinearLayout driverArriveContainer = ViewBindings.findChildViewById(rootView, R.id.driver_arrive_container);
      if (driverArriveContainer == null) {
        break missingId;
      }

      id = R.id.message_sound;
      SwitchCompat messageSound = ViewBindings.findChildViewById(rootView, R.id.message_sound);
      if (messageSound == null) {
        break missingId;
      }

      id = R.id.message_sound_container;
      LinearLayout messageSoundContainer = ViewBindings.findChildViewById(rootView, R.id.message_sound_container);
      if (messageSoundContainer == null) {
        break missingId;
      }

      id = R.id.notification_sound;
      SwitchCompat notificationSound = ViewBindings.findChildViewById(rootView, R.id.notification_sound);
      if (notificationSound == null) {
        break missingId;
      }

      id = R.id.notification_sound_container;
      LinearLayout notificationSoundContainer = ViewBindings.findChildViewById(rootView, R.id.notification_sound_container);
      if (notificationSoundContainer == null) {
        break missingId;
      }

      id = R.id.un_read_noti_container;
      LinearLayout unReadNotiContainer = ViewBindings.findChildViewById(rootView, R.id.un_read_noti_container);
      if (unReadNotiContainer == null) {
        break missingId;
      }

      id = R.id.unread_notification;
      SwitchCompat unreadNotification = ViewBindings.findChildViewById(rootView, R.id.unread_notification);
      if (unreadNotification == null) {
        break missingId;
      }

      // The cast assumes the root view is itself a LinearLayout; none of the lookups above checks
      // that.
      return new FragmentSettingBinding((LinearLayout) rootView, activateDark,
          activateDarkContainer, activateLock, activateLockContainer, driverArrive,
          driverArriveContainer, messageSound, messageSoundContainer, notificationSound,
          notificationSoundContainer, unReadNotiContainer, unreadNotification);
    }
    // Converts the integer id into its resource name, so the message names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
