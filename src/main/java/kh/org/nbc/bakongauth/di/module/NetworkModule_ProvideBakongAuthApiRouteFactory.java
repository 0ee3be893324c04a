/*
 * Dagger factory for BakongAuthApiRoute. get fetches the NetworkApiCreator from its provider and
 * calls NetworkModule.provideBakongAuthApiRoute, which asks the creator for a service
 * implementation. A null result is rejected with an exception.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.NetworkApiCreator;
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;

public final class NetworkModule_ProvideBakongAuthApiRouteFactory implements Factory<BakongAuthApiRoute> {
  private final Provider<NetworkApiCreator> apiCreatorProvider;

  public NetworkModule_ProvideBakongAuthApiRouteFactory(
      Provider<NetworkApiCreator> apiCreatorProvider) {
    this.apiCreatorProvider = apiCreatorProvider;
  }

  @Override
  public BakongAuthApiRoute get() {
    // Each call goes through the creator again, matching the unscoped binding in the module.
    return provideBakongAuthApiRoute(apiCreatorProvider.get());
  }

  public static NetworkModule_ProvideBakongAuthApiRouteFactory create(
      Provider<NetworkApiCreator> apiCreatorProvider) {
    return new NetworkModule_ProvideBakongAuthApiRouteFactory(apiCreatorProvider);
  }

  public static BakongAuthApiRoute provideBakongAuthApiRoute(NetworkApiCreator networkApiCreator) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideBakongAuthApiRoute(networkApiCreator));
  }
}
