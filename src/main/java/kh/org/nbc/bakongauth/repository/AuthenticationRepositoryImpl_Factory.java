/*
 * Builds AuthenticationRepositoryImpl objects around a BakongAuthApiRoute. get() resolves the
 * route from the stored provider and passes it to newInstance, which runs the repository
 * constructor.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public AuthenticationRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // The route is looked up at call time, so each get() takes whatever route object the provider
    // currently supplies.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static AuthenticationRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new AuthenticationRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  /**
   * This static method is the one place the constructor is invoked; get() goes through it.
   */
  public static AuthenticationRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new AuthenticationRepositoryImpl(bakongAuthApiRoute);
  }
}
