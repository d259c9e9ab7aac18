// Hilt 2.42 base class of @AndroidEntryPoint NotificationShowActivity, written by hand in the form Hilt generates (no annotation processor runs).
package iq.ixnolio.smartschools.student.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects NotificationShowActivity from the activity component when its context becomes available (in
 * ComponentActivity.onCreate), and hands view models the Hilt factory.
 */
public abstract class Hilt_NotificationShowActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so a manager created on one thread is seen fully built on every other thread
   * reading it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject, so a repeated context-available callback leaves the fields as they
   * are.
   */
  private boolean injected = false;

  Hilt_NotificationShowActivity() {
    super();
    // The listener must exist before onCreate, because ComponentActivity.onCreate notifies
    // listeners before the subclass's own onCreate code runs after its super call; fields are
    // injected by that point.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Fast path without locking once the manager exists; the re-check inside the lock keeps
    // creation to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationShowActivity_GeneratedInjector) this.generatedComponent()).injectNotificationShowActivity(UnsafeCasts.<NotificationShowActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory stays the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
