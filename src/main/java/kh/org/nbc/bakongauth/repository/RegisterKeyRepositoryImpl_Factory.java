/*
 * Supplies RegisterKeyRepositoryImpl objects to Dagger. Each one is built from an API route and
 * from another repository, BakongAuthRepository. On each call, get() resolves both providers and
 * passes them to newInstance, which builds a new instance.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class RegisterKeyRepositoryImpl_Factory implements Factory<RegisterKeyRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  /**
   * Holding a Provider rather than a BakongAuthRepository instance defers resolving that
   * repository until get() runs.
   */
  private final Provider<BakongAuthRepository> bakongAuthRepositoryProvider;

  public RegisterKeyRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider,
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
    this.bakongAuthRepositoryProvider = bakongAuthRepositoryProvider;
  }

  @Override
  public RegisterKeyRepositoryImpl get() {
    // The route is resolved before the repository. Argument order must match newInstance, which
    // forwards both values in the same order to the constructor.
    return newInstance(bakongAuthApiRouteProvider.get(), bakongAuthRepositoryProvider.get());
  }

  public static RegisterKeyRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider,
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    return new RegisterKeyRepositoryImpl_Factory(bakongAuthApiRouteProvider, bakongAuthRepositoryProvider);
  }

  public static RegisterKeyRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute,
      BakongAuthRepository bakongAuthRepository) {
    return new RegisterKeyRepositoryImpl(bakongAuthApiRoute, bakongAuthRepository);
  }
}
