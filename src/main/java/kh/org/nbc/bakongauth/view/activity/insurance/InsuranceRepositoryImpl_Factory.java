/*
 * Builds InsuranceRepositoryImpl instances over a BakongAuthApiRoute. get() resolves the route
 * provider and passes it to newInstance, which calls the constructor.
 */
package kh.org.nbc.bakongauth.view.activity.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class InsuranceRepositoryImpl_Factory implements Factory<InsuranceRepositoryImpl> {
  private final Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider;

  public InsuranceRepositoryImpl_Factory(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    this.bakongAuthApiRouteProvider = bakongAuthApiRouteProvider;
  }

  /**
   * A new repository is created on every call. Any sharing of instances therefore depends on the
   * provider binding, not on this factory.
   */
  @Override
  public InsuranceRepositoryImpl get() {
    return newInstance(bakongAuthApiRouteProvider.get());
  }

  public static InsuranceRepositoryImpl_Factory create(
      Provider<BakongAuthApiRoute> bakongAuthApiRouteProvider) {
    return new InsuranceRepositoryImpl_Factory(bakongAuthApiRouteProvider);
  }

  public static InsuranceRepositoryImpl newInstance(BakongAuthApiRoute bakongAuthApiRoute) {
    return new InsuranceRepositoryImpl(bakongAuthApiRoute);
  }
}
