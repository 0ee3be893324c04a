/*
 * Supplies PhoneVerificationRepositoryImpl objects to Dagger, built from one BakongAuthApiRoute
 * provider. Each get() call asks the provider for a route and passes it to newInstance, which
 * always builds a new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class PhoneVerificationRepositoryImpl_Factory implements Factory<PhoneVerificationRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public PhoneVerificationRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public PhoneVerificationRepositoryImpl get() {
    // The provider is read here rather than in the constructor, so a scoped or lazy route binding
    // is resolved only when a repository is requested.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static PhoneVerificationRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new PhoneVerificationRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  /**
   * Static so that other Dagger wiring can build the repository directly from a route it already
   * holds, without making a factory.
   */
  public static PhoneVerificationRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new PhoneVerificationRepositoryImpl(bakongAuthApiRoute);
  }
}
