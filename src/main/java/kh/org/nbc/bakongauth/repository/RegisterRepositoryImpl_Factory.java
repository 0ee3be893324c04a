/*
 * Supplies RegisterRepositoryImpl objects to Dagger, built from an API route. Each get() call
 * resolves the route through its provider and passes it to newInstance, which always builds a new
 * repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class RegisterRepositoryImpl_Factory implements Factory<RegisterRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> apiRouteProvider;

  public RegisterRepositoryImpl_Factory(Provider<BakongAuthApiRoute> apiRouteProvider) {
    this.apiRouteProvider = apiRouteProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    // No instance is cached here, so each call yields a distinct repository.
    return newInstance(apiRouteProvider.get());
  }

  public static RegisterRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> apiRouteProvider) {
    return new RegisterRepositoryImpl_Factory(apiRouteProvider);
  }

  public static RegisterRepositoryImpl newInstance(BakongAuthApiRoute apiRoute) {
    return new RegisterRepositoryImpl(apiRoute);
  }
}
