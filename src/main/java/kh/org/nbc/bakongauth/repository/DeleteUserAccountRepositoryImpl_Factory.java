/*
 * Builds DeleteUserAccountRepositoryImpl objects around a BakongAuthApiRoute. The factory keeps a
 * provider of the route; get() resolves it and passes it to newInstance, which constructs a new
 * repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class DeleteUserAccountRepositoryImpl_Factory implements Factory<DeleteUserAccountRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public DeleteUserAccountRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  @Override
  public DeleteUserAccountRepositoryImpl get() {
    // The route provider is asked on every call, so each repository gets whatever route instance
    // the binding currently yields.
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static DeleteUserAccountRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new DeleteUserAccountRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  /**
   * This static method lets code that already holds a route build the repository directly without
   * a provider.
   */
  public static DeleteUserAccountRepositoryImpl newInstance(
      BakongAuthApiRoute bakongAuthApiRoute) {
    return new DeleteUserAccountRepositoryImpl(bakongAuthApiRoute);
  }
}
