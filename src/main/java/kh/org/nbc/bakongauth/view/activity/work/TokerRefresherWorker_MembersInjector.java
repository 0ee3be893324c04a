/*
 * Sets eight dependencies on a TokerRefresherWorker by direct field assignment: schedulers, a
 * push-token repository, an access-token repository, a login interactor, device-info, PIN-code and
 * account repositories, and a SessionManager. The constructor and create only store one provider
 * per dependency. Nothing is resolved until injectMembers runs, which asks each provider for a
 * value and passes it to the matching static inject method. Those static methods can also be
 * called on their own to set a single field without going through any provider.
 */
package kh.org.nbc.bakongauth.view.activity.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository;
import kh.org.nbc.bakongauth.repository.PinCodeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokerRefresherWorker_MembersInjector implements MembersInjector<TokerRefresherWorker> {
  // Providers are held rather than values, so each injectMembers call asks them again instead of
  // reusing what an earlier call obtained.
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<PinCodeRepository> pinCodeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Each argument is stored as given with no null check here, so a null provider only fails, with
  // a NullPointerException, when injectMembers calls get on it.
  public TokerRefresherWorker_MembersInjector(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<PinCodeRepository> pinCodeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.firebasePushTokenRepositoryProvider = firebasePushTokenRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.pinCodeRepositoryProvider = pinCodeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  // Static equivalent of the constructor, returning the injector through the MembersInjector
  // interface type.
  public static MembersInjector<TokerRefresherWorker> create(
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<PinCodeRepository> pinCodeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TokerRefresherWorker_MembersInjector(rxSchedulersProvider, firebasePushTokenRepositoryProvider, accessTokenRepositoryProvider, loginInteractorProvider, deviceInfoRepositoryProvider, pinCodeRepositoryProvider, accountRepositoryProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TokerRefresherWorker instance) {
    // Fields are set in declaration order, and each line resolves its provider before assigning.
    // If one provider throws, fields set by earlier lines stay set and the rest keep their
    // previous values.
    injectRxSchedulers(instance, rxSchedulersProvider.get());
    injectFirebasePushTokenRepository(instance, firebasePushTokenRepositoryProvider.get());
    injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    injectLoginInteractor(instance, loginInteractorProvider.get());
    injectDeviceInfoRepository(instance, deviceInfoRepositoryProvider.get());
    injectPinCodeRepository(instance, pinCodeRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    // The field is typed as the SessionManager interface, so the worker receives whichever
    // implementation the provider returns.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectRxSchedulers(TokerRefresherWorker instance, RxSchedulers rxSchedulers) {
    // Writing the field directly from this class requires the worker's fields to be at least
    // package-visible, since both classes share a package.
    instance.rxSchedulers = rxSchedulers;
  }

  public static void injectFirebasePushTokenRepository(TokerRefresherWorker instance,
      FirebasePushTokenRepository firebasePushTokenRepository) {
    instance.firebasePushTokenRepository = firebasePushTokenRepository;
  }

  public static void injectAccessTokenRepository(TokerRefresherWorker instance,
      AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }

  public static void injectLoginInteractor(TokerRefresherWorker instance,
      LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void injectDeviceInfoRepository(TokerRefresherWorker instance,
      DeviceInfoRepository deviceInfoRepository) {
    instance.deviceInfoRepository = deviceInfoRepository;
  }

  public static void injectPinCodeRepository(TokerRefresherWorker instance,
      PinCodeRepository pinCodeRepository) {
    instance.pinCodeRepository = pinCodeRepository;
  }

  public static void injectAccountRepository(TokerRefresherWorker instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectSessionManager(TokerRefresherWorker instance,
      SessionManager sessionManager) {
    // No check is made that the value is non-null; whatever is passed replaces the current field
    // value.
    instance.sessionManager = sessionManager;
  }
}
