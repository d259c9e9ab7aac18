/*
 * Dagger members injector for NewNotificationActivity: each injectMembers call asks the provider
 * for a StaffViewModelsFactory and writes it straight into the activity's viewModelsFactory field.
 * Writing the field directly is why that field is not private.
 */
package iq.ixnolio.smartschools.staff.notifications;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.StaffViewModelsFactory;

import javax.inject.Provider;

public final class NewNotificationActivity_MembersInjector implements MembersInjector<NewNotificationActivity> {
    private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

    public NewNotificationActivity_MembersInjector(Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
        this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    }

    public static MembersInjector<NewNotificationActivity> create(Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
        return new NewNotificationActivity_MembersInjector(viewModelsFactoryProvider);
    }

    @Override
    public void injectMembers(NewNotificationActivity instance) {
        // A new get is made on every injection; whether it returns the same factory depends on how
        // the provider is bound.
        injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
    }

    /**
     * Plain field assignment with no checks; a null factory would be stored as is.
     */
    public static void injectViewModelsFactory(NewNotificationActivity instance, StaffViewModelsFactory viewModelsFactory) {
        instance.viewModelsFactory = viewModelsFactory;
    }
}
