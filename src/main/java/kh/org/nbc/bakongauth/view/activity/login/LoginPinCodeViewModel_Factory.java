/*
 * Builds LoginPinCodeViewModel objects for Dagger from thirteen providers covering repositories,
 * interactors, the Rx scheduler holder and a SessionManager. create or the constructor keeps the
 * providers, and get() resolves all of them in a fixed order and hands the results to newInstance,
 * which is the single place that calls the view model constructor. Because newInstance is static
 * and takes plain values, code that already has the dependencies can build the view model without
 * any provider. The argument order is the same in the constructor, create, get and newInstance,
 * and must match the LoginPinCodeViewModel constructor.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor;
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureChecker;
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractor;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.BiometricRepository;
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository;
import kh.org.nbc.bakongauth.repository.OnBoardingRepository;
import kh.org.nbc.bakongauth.repository.PinCodeRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;
import kh.org.nbc.bakongauth.repository.SignOutRepository;
import kh.org.nbc.bakongauth.view.activity.work.SessionManager;

public final class LoginPinCodeViewModel_Factory implements Factory<LoginPinCodeViewModel> {
    /**
     * Every field is a Provider, so a dependency is fetched only when get() runs, never while the
     * factory is built or stored.
     */
    private final Provider<PinCodeRepository> pinCodeRepositoryProvider;

    private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Named tokenRepositoryProvider here but typed AccessTokenRepository, the same type the
     * activity's injector supplies to the base class; whether both receive one shared object
     * depends on how that type is bound, not on this factory.
     */
    private final Provider<AccessTokenRepository> tokenRepositoryProvider;

    /**
     * Supplies the RxSchedulers object the view model receives; this factory only passes it along
     * and never uses it itself.
     */
    private final Provider<RxSchedulers> rxSchedulersProvider;

    private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

    private final Provider<UserCleanerInteractor> userCleanerInteractorProvider;

    private final Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider;

    private final Provider<BiometricRepository> biometricRepositoryProvider;

    private final Provider<SignOutRepository> signOutRepositoryProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<LoginInteractor> loginInteractorProvider;

    /**
     * Last of the thirteen parameters in every method; it keeps that position in get and
     * newInstance as well.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Stores the thirteen providers unchanged; no provider is called here, so a provider whose
     * dependency is not yet ready causes no failure until get() runs.
     */
    public LoginPinCodeViewModel_Factory(Provider<PinCodeRepository> pinCodeRepositoryProvider,
                                  Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
                                  Provider<AccountRepository> accountRepositoryProvider,
                                  Provider<AccessTokenRepository> tokenRepositoryProvider,
                                  Provider<RxSchedulers> rxSchedulersProvider,
                                  Provider<OnBoardingRepository> onBoardingRepositoryProvider,
                                  Provider<UserCleanerInteractor> userCleanerInteractorProvider,
                                  Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider,
                                  Provider<BiometricRepository> biometricRepositoryProvider,
                                  Provider<SignOutRepository> signOutRepositoryProvider,
                                  Provider<ProfileRepository> profileRepositoryProvider,
                                  Provider<LoginInteractor> loginInteractorProvider,
                                  Provider<SessionManager> sessionManagerProvider){
        this.pinCodeRepositoryProvider = pinCodeRepositoryProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
        this.userCleanerInteractorProvider = userCleanerInteractorProvider;
        this.fingerprintFeatureCheckerProvider = fingerprintFeatureCheckerProvider;
        this.biometricRepositoryProvider = biometricRepositoryProvider;
        this.signOutRepositoryProvider = signOutRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Calls each provider's get() from left to right and then newInstance; a failing provider
     * aborts creation before the view model constructor runs, and a null result is passed through
     * as is.
     */
    @Override
    public LoginPinCodeViewModel get() {
        return newInstance(pinCodeRepositoryProvider.get(),
                deviceInfoRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                tokenRepositoryProvider.get(),
                rxSchedulersProvider.get(),
                onBoardingRepositoryProvider.get(),
                userCleanerInteractorProvider.get(),
                fingerprintFeatureCheckerProvider.get(),
                biometricRepositoryProvider.get(),
                signOutRepositoryProvider.get(),
                profileRepositoryProvider.get(),
                loginInteractorProvider.get(),
                sessionManagerProvider.get());
    }

    /**
     * Static wrapper around the constructor with identical positional parameters; since all
     * thirteen types differ, passing two providers in swapped order would not type-check.
     */
    public static LoginPinCodeViewModel_Factory create(Provider<PinCodeRepository> pinCodeRepositoryProvider,
                                                      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
                                                      Provider<AccountRepository> accountRepositoryProvider,
                                                      Provider<AccessTokenRepository> tokenRepositoryProvider,
                                                      Provider<RxSchedulers> rxSchedulersProvider,
                                                      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
                                                      Provider<UserCleanerInteractor> userCleanerInteractorProvider,
                                                      Provider<FingerprintFeatureChecker> fingerprintFeatureCheckerProvider,
                                                      Provider<BiometricRepository> biometricRepositoryProvider,
                                                      Provider<SignOutRepository> signOutRepositoryProvider,
                                                      Provider<ProfileRepository> profileRepositoryProvider,
                                                      Provider<LoginInteractor> loginInteractorProvider,
                                                      Provider<SessionManager> sessionManagerProvider) {
        return new LoginPinCodeViewModel_Factory(pinCodeRepositoryProvider,
                deviceInfoRepositoryProvider,
                accountRepositoryProvider,
                tokenRepositoryProvider,
                rxSchedulersProvider,
                onBoardingRepositoryProvider,
                userCleanerInteractorProvider,
                fingerprintFeatureCheckerProvider,
                biometricRepositoryProvider,
                signOutRepositoryProvider,
                profileRepositoryProvider,
                loginInteractorProvider,
                sessionManagerProvider);
    }

    /**
     * Takes already-resolved values and forwards them unchanged to the LoginPinCodeViewModel
     * constructor, so every path that builds this view model through the factory goes through this
     * one call.
     */
    public static LoginPinCodeViewModel newInstance(PinCodeRepository pinCodeRepository,
                                              DeviceInfoRepository deviceInfoRepository,
                                              AccountRepository accountRepository,
                                              AccessTokenRepository tokenRepository,
                                              RxSchedulers rxSchedulers,
                                              OnBoardingRepository onBoardingRepository,
                                              UserCleanerInteractor userCleanerInteractor,
                                              FingerprintFeatureChecker fingerprintFeatureChecker,
                                              BiometricRepository biometricRepository,
                                              SignOutRepository signOutRepository,
                                              ProfileRepository profileRepository,
                                              LoginInteractor loginInteractor,
                                              SessionManager sessionManager) {
        // Each call builds a fresh view model; any sharing of one instance must come from the
        // caller, not from this method.
        return new LoginPinCodeViewModel(pinCodeRepository,
                deviceInfoRepository,
                accountRepository,
                tokenRepository,
                rxSchedulers,
                onBoardingRepository,
                userCleanerInteractor,
                fingerprintFeatureChecker,
                biometricRepository,
                signOutRepository,
                profileRepository,
                loginInteractor,
                sessionManager);
    }
}
