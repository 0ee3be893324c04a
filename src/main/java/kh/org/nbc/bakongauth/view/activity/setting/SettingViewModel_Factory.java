/*
 * Builds SettingViewModel objects from eight providers. get pulls one value from each provider in
 * constructor order: register-key, access-token, account, fingerprint checker, biometric,
 * RxSchedulers, profile and session manager. It then hands them to newInstance, which calls the
 * constructor. create mirrors the constructor, so callers can also get a factory through a static
 * method.
 */
package kh.org.nbc.bakongauth.view.activity.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.BiometricRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository;
import kh.org.nbc.bakongauth.view.activity.work.SessionManager;

/**
 * Holds only providers; no dependency is resolved or cached until get runs.
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<RegisterKeyRepository> registerKeyRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The parameter order here matches the order in create and in newInstance, and get relies on it
   * when passing values on. All eight types differ, so a reordering that mismatched them would not
   * compile.
   */
  public SettingViewModel_Factory(Provider<RegisterKeyRepository> registerKeyRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.registerKeyRepositoryProvider = registerKeyRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.fingerprintFeatureCheckerProvider = fingerprintFeatureCheckerProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call queries every provider again and constructs a new SettingViewModel, so two get calls
   * give two view models. A provider that throws ends the call before the constructor runs, and
   * any values already fetched are dropped.
   */
  @Override
  public SettingViewModel get() {
    return newInstance(registerKeyRepositoryProvider.get(), accessTokenRepositoryProvider.get(), accountRepositoryProvider.get(), fingerprintFeatureCheckerProvider.get(), biometricRepositoryProvider.get(), rxSchedulersProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; the providers are not checked, so a null one only fails
   * when get reaches it.
   */
  public static SettingViewModel_Factory create(
      Provider<RegisterKeyRepository> registerKeyRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingViewModel_Factory(registerKeyRepositoryProvider, accessTokenRepositoryProvider, accountRepositoryProvider, fingerprintFeatureCheckerProvider, biometricRepositoryProvider, rxSchedulersProvider, profileRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing
   * providers, and passes the arguments through unchanged.
   */
  public static SettingViewModel newInstance(RegisterKeyRepository registerKeyRepository,
      AccessTokenRepository accessTokenRepository, AccountRepository accountRepository,
      FingerprintFeatureChecker fingerprintFeatureChecker,
      BiometricRepository biometricRepository, RxSchedulers rxSchedulers,
      ProfileRepository profileRepository, SessionManager sessionManager) {
    return new SettingViewModel(registerKeyRepository, accessTokenRepository, accountRepository, fingerprintFeatureChecker, biometricRepository, rxSchedulers, profileRepository, sessionManager);
  }
}
