/*
 * Fills a SchoolsApp's fields from four providers. The constructor or create stores the providers,
 * and injectMembers asks each one for a value and assigns it through the matching static method,
 * in the order executors, Gson, shared preferences, session map. The static methods can also be
 * called directly to set a single field. Values are fetched with Provider.get on every
 * injectMembers call, so whether instances are shared depends on how each provider is scoped.
 */
package iq.ixnolio.smartschools;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchoolsApp_MembersInjector implements MembersInjector<SchoolsApp> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Supplies the map of sessions keyed by UUID that ends up in SchoolsApp.sessionContainer.
  private final Provider<HashMap<UUID, Session>> sessionContainerProvider;

  public SchoolsApp_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HashMap<UUID, Session>> sessionContainerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionContainerProvider = sessionContainerProvider;
  }

  public static MembersInjector<SchoolsApp> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<HashMap<UUID, Session>> sessionContainerProvider) {
    return new SchoolsApp_MembersInjector(appExecutorsProvider, gsonProvider, sharedPreferencesProvider, sessionContainerProvider);
  }

  // Each provider is queried once per call; if one throws, the fields after it in this sequence
  // stay unassigned.
  @Override
  public void injectMembers(SchoolsApp instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSessionContainer(instance, sessionContainerProvider.get());
  }

  public static void injectAppExecutors(SchoolsApp instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectGson(SchoolsApp instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(SchoolsApp instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  // The qualifier marks which bound HashMap this setter expects, namely the one bound under the
  // name sessionStack.
  @Named("sessionStack")
  public static void injectSessionContainer(SchoolsApp instance,
      HashMap<UUID, Session> sessionContainer) {
    instance.sessionContainer = sessionContainer;
  }
}
