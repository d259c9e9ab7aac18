/*
 * Registers ContactsViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * a map in the view model component, keyed by its fully qualified class name. KeyModule adds the
 * same name to a set in the singleton component. Both strings must exactly match the class's real
 * name for the lookup to find it.
 */
package iq.ixnolio.smartschools.staff.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ContactsViewModel.class
)
public final class ContactsViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being instantiated.
   */
  private ContactsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = ContactsViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.chat.ContactsViewModel")
    public abstract ViewModel binds(ContactsViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = ContactsViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.chat.ContactsViewModel";
    }
  }
}
