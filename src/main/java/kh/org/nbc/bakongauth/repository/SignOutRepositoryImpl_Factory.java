/*
 * Supplies SignOutRepositoryImpl objects to Dagger, built from a BakongAuthApiRoute. Each get()
 * call resolves the route through its provider and passes it to newInstance, which always builds a
 * new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class SignOutRepositoryImpl_Factory implements Factory<SignOutRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public SignOutRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public SignOutRepositoryImpl get() {
    // Any scoping or caching belongs to the Dagger bindings that supply this factory and its
    // provider, not to this method.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static SignOutRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new SignOutRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  public static SignOutRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new SignOutRepositoryImpl(bakongAuthApiRoute);
  }
}
