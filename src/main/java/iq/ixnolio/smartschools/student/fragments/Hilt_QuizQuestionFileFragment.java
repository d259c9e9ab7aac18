// Hilt 2.42 base class of @AndroidEntryPoint QuizQuestionFileFragment, written by hand in the form Hilt generates (no annotation processor runs).
package iq.ixnolio.smartschools.student.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects QuizQuestionFileFragment from the fragment component when it attaches, wraps its context and inflater so
 * that views created from them reach the same component, and hands view models the Hilt factory.
 */
public abstract class Hilt_QuizQuestionFileFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built by the first attach and never cleared here, so every later getContext returns the
   * wrapper around that first host context.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that threads reading it outside the lock see a manager that was fully constructed
   * inside it.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A private lock object, so code locking the fragment instance does not contend with manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject in one attach; this flag keeps the injection to the first
   * call.
   */
  private boolean injected = false;

  Hilt_QuizQuestionFileFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Comes first because the host context must exist before it is wrapped; the androidx Fragment
    // may also call the onAttach(Activity) override from inside this call.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A first attach passes with a null componentContext; on a re-attach, the activity under the
    // kept wrapper must be the identical object, since the wrapper is never replaced.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The LayoutInflater of this context comes from the base context, not cloned from the
      // fragment's own LayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once against the base context that was just wrapped, so it is fixed for the rest of
      // this instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // The flag is false before the first attach, so this returns null then; after detach, a false
    // flag gives null and a true flag gives the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewrapped on each call instead of cached, so every inflater the framework requests leads
    // views back to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: no lock once the manager exists, and the inner test stops two
    // waiting threads from each building one.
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
      // Marked before injecting, so repeated or re-entrant calls are no-ops, and an injection that
      // throws is not attempted again.
      injected = true;
      ((QuizQuestionFileFragment_GeneratedInjector) this.generatedComponent()).injectQuizQuestionFileFragment(UnsafeCasts.<QuizQuestionFileFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the delegate for any view model that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
