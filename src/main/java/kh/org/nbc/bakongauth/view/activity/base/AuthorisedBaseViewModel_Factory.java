/*
 * Builds AuthorisedBaseViewModel instances from five providers. get reads each provider once per
 * call and passes the results to newInstance, which calls the view model constructor. create is
 * the static way to build the factory itself. Each get call constructs a new view model, so any
 * sharing has to come from how this factory is bound.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.notification.PushMessagesSource;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.MainRepository;

public final class AuthorisedBaseViewModel_Factory implements Factory<AuthorisedBaseViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PushMessagesSource> pushMessagesSourceProvider;

  private final Provider<AccessTokenRepository> tokenRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The refresh source is requested by its concrete implementation class rather than an interface,
   * so any replacement binding must supply that exact type.
   */
  private final Provider<RefreshRecentActivitySourceImpl> refreshRecentActivitySourceImplProvider;

  public AuthorisedBaseViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<PushMessagesSource> pushMessagesSourceProvider,
      Provider<AccessTokenRepository> tokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RefreshRecentActivitySourceImpl> refreshRecentActivitySourceImplProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.pushMessagesSourceProvider = pushMessagesSourceProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.refreshRecentActivitySourceImplProvider = refreshRecentActivitySourceImplProvider;
  }

  @Override
  public AuthorisedBaseViewModel get() {
    // Providers are read left to right in constructor parameter order. If any provider throws, the
    // exception leaves get before a view model is constructed.
    return newInstance(mainRepositoryProvider.get(), pushMessagesSourceProvider.get(), tokenRepositoryProvider.get(), rxSchedulersProvider.get(), refreshRecentActivitySourceImplProvider.get());
  }

  public static AuthorisedBaseViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PushMessagesSource> pushMessagesSourceProvider,
      Provider<AccessTokenRepository> tokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RefreshRecentActivitySourceImpl> refreshRecentActivitySourceImplProvider) {
    return new AuthorisedBaseViewModel_Factory(mainRepositoryProvider, pushMessagesSourceProvider, tokenRepositoryProvider, rxSchedulersProvider, refreshRecentActivitySourceImplProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model without providers.
   * The argument order tracks the constructor's, so both must change together.
   */
  public static AuthorisedBaseViewModel newInstance(MainRepository mainRepository,
      PushMessagesSource pushMessagesSource, AccessTokenRepository tokenRepository,
      RxSchedulers rxSchedulers,
      RefreshRecentActivitySourceImpl refreshRecentActivitySourceImpl) {
    return new AuthorisedBaseViewModel(mainRepository, pushMessagesSource, tokenRepository, rxSchedulers, refreshRecentActivitySourceImpl);
  }
}
