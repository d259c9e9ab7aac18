/*
 * Creates TrackingViewModel instances for Dagger from a single TrackingRepository provider. The
 * create method builds the factory from that provider, and get() resolves the repository before
 * handing it to newInstance.
 */
package iq.ixnolio.smartschools.viewmodel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.repo.TrackingRepository;

import javax.inject.Provider;

public final class TrackingViewModel_Factory implements Factory<TrackingViewModel> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public TrackingViewModel_Factory(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public TrackingViewModel get() {
    // The provider is queried on each call rather than cached, so every view model receives the
    // provider's current repository instance.
    return newInstance(trackingRepositoryProvider.get());
  }

  public static TrackingViewModel_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new TrackingViewModel_Factory(trackingRepositoryProvider);
  }

  public static TrackingViewModel newInstance(TrackingRepository trackingRepository) {
    return new TrackingViewModel(trackingRepository);
  }
}
