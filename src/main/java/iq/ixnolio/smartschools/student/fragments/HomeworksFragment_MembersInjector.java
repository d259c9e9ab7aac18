/*
 * Injects a HomeworksFragment with an StViewModelsFactory into factory and a ViewModelsFactory
 * into baseFactory. Both are set directly rather than through a ListFragment injector. The
 * constructor and create take the StViewModelsFactory provider first, the reverse of most siblings
 * here, so arguments must be passed in that order.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class HomeworksFragment_MembersInjector implements MembersInjector<HomeworksFragment> {
  private final Provider<StViewModelsFactory> factoryProvider;

  private final Provider<ViewModelsFactory> baseFactoryProvider;

  public HomeworksFragment_MembersInjector(Provider<StViewModelsFactory> factoryProvider,
      Provider<ViewModelsFactory> baseFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.baseFactoryProvider = baseFactoryProvider;
  }

  public static MembersInjector<HomeworksFragment> create(
      Provider<StViewModelsFactory> factoryProvider,
      Provider<ViewModelsFactory> baseFactoryProvider) {
    return new HomeworksFragment_MembersInjector(factoryProvider, baseFactoryProvider);
  }

  @Override
  public void injectMembers(HomeworksFragment instance) {
    // The two setters write separate fields, so neither assignment overwrites the other.
    injectFactory(instance, factoryProvider.get());
    injectBaseFactory(instance, baseFactoryProvider.get());
  }

  public static void injectFactory(HomeworksFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }

  public static void injectBaseFactory(HomeworksFragment instance, ViewModelsFactory baseFactory) {
    instance.baseFactory = baseFactory;
  }
}
