/*
 * Registers a subcomponent that injects ContactsFragment, and binds its builder into the fragment
 * injector factory map keyed by ContactsFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.ContactsFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeContactsFragment.ContactsFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeContactsFragment {
  private StudentFragmentBuildersModule_ContributeContactsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ContactsFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules of its own, so ContactsFragment draws only on bindings from the
   * surrounding graph.
   */
  @Subcomponent
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ContactsFragment> {}
  }
}
