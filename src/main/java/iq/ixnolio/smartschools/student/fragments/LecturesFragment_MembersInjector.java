/*
 * Supplies a LecturesFragment with two factories. A ViewModelsFactory is forwarded to the
 * base-package ListFragment injector, and this class writes an StViewModelsFactory into factory.
 * Both providers are captured once and consulted on every injectMembers call, in the order shown.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class LecturesFragment_MembersInjector implements MembersInjector<LecturesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public LecturesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<LecturesFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new LecturesFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(LecturesFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Writes factory through LecturesFragment's own setter rather than the student ListFragment
    // injector.
    injectFactory(instance, stFactoryProvider.get());
  }

  public static void injectFactory(LecturesFragment instance, StViewModelsFactory factory) {
    // The factory field must stay non-private for this assignment.
    instance.factory = factory;
  }
}
