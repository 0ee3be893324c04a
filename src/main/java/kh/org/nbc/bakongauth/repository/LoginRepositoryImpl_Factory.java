/*
 * Builds LoginRepositoryImpl objects around a BakongAuthApiRoute. get() resolves the route from
 * the stored provider and passes it through newInstance to the repository constructor.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public LoginRepositoryImpl_Factory(Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Because the provider is asked at call time, each get() builds a new repository with the
    // route the binding currently gives.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new LoginRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  /**
   * This static method can build a repository directly when the route is already at hand.
   */
  public static LoginRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new LoginRepositoryImpl(bakongAuthApiRoute);
  }
}
