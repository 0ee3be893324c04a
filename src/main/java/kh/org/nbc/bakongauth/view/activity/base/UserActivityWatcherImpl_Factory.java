/*
 * Builds UserActivityWatcherImpl from an access token repository and a scheduler set. Both
 * providers are read on each get, and a new watcher is constructed through newInstance.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;

public final class UserActivityWatcherImpl_Factory implements Factory<UserActivityWatcherImpl> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public UserActivityWatcherImpl_Factory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public UserActivityWatcherImpl get() {
    // Reads the repository first, then the schedulers, matching the constructor order. A failing
    // provider throws before construction.
    return newInstance(accessTokenRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static UserActivityWatcherImpl_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new UserActivityWatcherImpl_Factory(accessTokenRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. It adds no caching,
   * so two calls give two separate watchers.
   */
  public static UserActivityWatcherImpl newInstance(AccessTokenRepository accessTokenRepository,
      RxSchedulers rxSchedulers) {
    return new UserActivityWatcherImpl(accessTokenRepository, rxSchedulers);
  }
}
