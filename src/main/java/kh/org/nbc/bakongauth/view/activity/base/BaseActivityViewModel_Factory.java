/*
 * Supplies BaseActivityViewModel instances from four providers. get resolves the push message
 * source, user cleaner, onboarding repository and schedulers once per call and forwards them
 * through newInstance to the view model constructor, so each call yields a new view model. create
 * and newInstance are static alternatives for building the factory or the view model directly.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor;
import kh.org.nbc.bakongauth.notification.PushMessagesSource;
import kh.org.nbc.bakongauth.repository.OnBoardingRepository;

public final class BaseActivityViewModel_Factory implements Factory<BaseActivityViewModel> {
  private final Provider<PushMessagesSource> pushMessagesSourceProvider;

  private final Provider<UserCleanerInteractor> userCleanerInteractorProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public BaseActivityViewModel_Factory(Provider<PushMessagesSource> pushMessagesSourceProvider,
      Provider<UserCleanerInteractor> userCleanerInteractorProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.pushMessagesSourceProvider = pushMessagesSourceProvider;
    this.userCleanerInteractorProvider = userCleanerInteractorProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public BaseActivityViewModel get() {
    // Arguments are evaluated left to right, so the push message provider is consulted first. If
    // any provider throws, nothing is constructed.
    return newInstance(pushMessagesSourceProvider.get(), userCleanerInteractorProvider.get(), onBoardingRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static BaseActivityViewModel_Factory create(
      Provider<PushMessagesSource> pushMessagesSourceProvider,
      Provider<UserCleanerInteractor> userCleanerInteractorProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new BaseActivityViewModel_Factory(pushMessagesSourceProvider, userCleanerInteractorProvider, onBoardingRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * The positional arguments mirror the constructor. Reordering the constructor's parameters needs
   * the same change here and in get.
   */
  public static BaseActivityViewModel newInstance(PushMessagesSource pushMessagesSource,
      UserCleanerInteractor userCleanerInteractor, OnBoardingRepository onBoardingRepository,
      RxSchedulers rxSchedulers) {
    return new BaseActivityViewModel(pushMessagesSource, userCleanerInteractor, onBoardingRepository, rxSchedulers);
  }
}
