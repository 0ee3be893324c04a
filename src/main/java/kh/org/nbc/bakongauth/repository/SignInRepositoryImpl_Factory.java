/*
 * Supplies SignInRepositoryImpl objects to Dagger, built from a BakongAuthApiRoute. Each get()
 * call resolves the route through its provider and passes it to newInstance, which always builds a
 * new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class SignInRepositoryImpl_Factory implements Factory<SignInRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public SignInRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public SignInRepositoryImpl get() {
    // Any scoping or caching belongs to the Dagger bindings that supply this factory and its
    // provider, not to this method.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static SignInRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new SignInRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  public static SignInRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new SignInRepositoryImpl(bakongAuthApiRoute);
  }
}
