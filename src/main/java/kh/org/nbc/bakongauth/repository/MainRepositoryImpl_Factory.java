/*
 * Builds MainRepositoryImpl objects from a BakongAuthApiRoute and a BakongAuthRepository. The
 * constructor keeps both providers. Each get() resolves both of them and hands the results to
 * newInstance, which constructs a new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  /**
   * The dependency is typed as the BakongAuthRepository interface, so whichever implementation the
   * injector binds to that interface is what MainRepositoryImpl receives.
   */
  private final Provider<BakongAuthRepository> bakongAuthRepositoryProvider;

  public MainRepositoryImpl_Factory(Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider,
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
    this.bakongAuthRepositoryProvider = bakongAuthRepositoryProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The route is resolved first and the auth repository second, matching the constructor;
    // neither provider result is kept between calls.
    return newInstance(bakongAuthApiRouteProvider.get(), bakongAuthRepositoryProvider.get());
  }

  public static MainRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider,
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    return new MainRepositoryImpl_Factory(bakongAuthApiRouteProvider, bakongAuthRepositoryProvider);
  }

  public static MainRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute,
      BakongAuthRepository bakongAuthRepository) {
    return new MainRepositoryImpl(bakongAuthApiRoute, bakongAuthRepository);
  }
}
