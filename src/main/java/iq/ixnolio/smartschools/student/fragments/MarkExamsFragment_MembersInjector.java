/*
 * Injects a MarkExamsFragment entirely by delegation. The ViewModelsFactory goes to the
 * base-package ListFragment injector, and the StViewModelsFactory goes to the student-package
 * ListFragment_MembersInjector, which sets the factory field inherited from ListFragment. No
 * setter is declared here.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MarkExamsFragment_MembersInjector implements MembersInjector<MarkExamsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public MarkExamsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<MarkExamsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new MarkExamsFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(MarkExamsFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The unqualified name resolves to the same-package injector, which is a different class from
    // the one qualified in the call above.
    ListFragment_MembersInjector.injectFactory(instance, stFactoryProvider.get());
  }
}
