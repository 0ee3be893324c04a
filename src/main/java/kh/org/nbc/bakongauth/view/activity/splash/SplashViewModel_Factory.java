/*
 * Builds SplashViewModel objects from three providers, one for each constructor argument. get
 * pulls an AccountRepository, a RootDetector and an OnBoardingRepository from its providers and
 * passes them to newInstance, which calls the constructor. create is a static alternative to the
 * constructor. newInstance can be used on its own when the three dependencies are already at hand.
 */
package kh.org.nbc.bakongauth.view.activity.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.interactor.RootDetector;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.OnBoardingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RootDetector> rootDetectorProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public SplashViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<RootDetector> rootDetectorProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.rootDetectorProvider = rootDetectorProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments are evaluated left to right, so the account provider is asked first. If any
    // provider throws, no view model is built and the providers after it are not called.
    return newInstance(accountRepositoryProvider.get(), rootDetectorProvider.get(), onBoardingRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RootDetector> rootDetectorProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new SplashViewModel_Factory(accountRepositoryProvider, rootDetectorProvider, onBoardingRepositoryProvider);
  }

  public static SplashViewModel newInstance(AccountRepository accountRepository,
      RootDetector rootDetector, OnBoardingRepository onBoardingRepository) {
    return new SplashViewModel(accountRepository, rootDetector, onBoardingRepository);
  }
}
