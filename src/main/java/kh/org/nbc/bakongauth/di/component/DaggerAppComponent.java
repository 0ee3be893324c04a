/*
 * Wires the app's objects together with Dagger: one component, made through the nested Factory
 * from a Context, holds providers for storage, crypto, networking and repositories, and fills the
 * injectable members of activities, a dialog, a messaging service and a worker. The constructor
 * runs initialize once. That method chains providers from the Context through preference and
 * cipher storage, the token and error interceptors, the OkHttpClient and the API creator, up to
 * the API route the repositories use. Providers wrapped in DoubleCheck give one shared object per
 * component, while the private get methods build new objects on each call. Each public inject
 * method passes its target to a private helper that sets the BaseActivity members first and then
 * the target's own view model and collaborators.
 */
package kh.org.nbc.bakongauth.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

import javax.inject.Provider;

import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;

import kh.org.nbc.bakongauth.data.model.AppBuildConfig;
import kh.org.nbc.bakongauth.data.model.AppBuildConfig_Factory;
import kh.org.nbc.bakongauth.data.model.key.KeysCreatorImpl;
import kh.org.nbc.bakongauth.data.model.key.KeysCreatorImpl_Factory;
import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers;
import kh.org.nbc.bakongauth.data.network.NetworkApiCreator;
import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.data.network.RxSchedulersImpl_Factory;
import kh.org.nbc.bakongauth.data.network.SessionConverterFactory;
import kh.org.nbc.bakongauth.data.network.SessionConverterFactory_Factory;
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage;
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile;
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage_Factory;
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl;
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl_Factory;
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl;
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl_Factory;
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfileImpl;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideApiCreatorFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideBakongAuthApiRouteFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideCoroutineDispatchersFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideEd25519Sha3Factory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideGsonFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideOkHttpClientFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideRootDetectorFactory;
import kh.org.nbc.bakongauth.di.module.NetworkModule_ProvideSecureRandomFactory;
import kh.org.nbc.bakongauth.di.module.NotificationModule_Companion_ProvidePushMessageHandlerFactory;
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractorImpl;
import kh.org.nbc.bakongauth.domain.interactors.register.RegisterInteractorImpl;
import kh.org.nbc.bakongauth.domain.interactors.signIn.SignInInteractorImpl;
import kh.org.nbc.bakongauth.error.ErrorCheckerImpl;
import kh.org.nbc.bakongauth.error.ErrorCheckerImpl_Factory;
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureCheckerImpl;
import kh.org.nbc.bakongauth.interactor.RootDetector;
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractorImpl;
import kh.org.nbc.bakongauth.interactor.UserCleanerInteractorImpl_Factory;
import kh.org.nbc.bakongauth.interceptor.ErrorHandlerInterceptor;
import kh.org.nbc.bakongauth.interceptor.ErrorHandlerInterceptor_Factory;
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractorImpl;
import kh.org.nbc.bakongauth.interceptor.TokenInterceptor;
import kh.org.nbc.bakongauth.interceptor.TokenInterceptor_Factory;
import kh.org.nbc.bakongauth.notification.PushMessageHandler;
import kh.org.nbc.bakongauth.notification.PushMessagesSourceImpl;
import kh.org.nbc.bakongauth.notification.PushMessagesSourceImpl_Factory;
import kh.org.nbc.bakongauth.repository.AccessTokenRepositoryImpl;
import kh.org.nbc.bakongauth.repository.AccessTokenRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl;
import kh.org.nbc.bakongauth.repository.AuthenticationRepositoryImpl;
import kh.org.nbc.bakongauth.repository.BakongAuthRepositoryImpl;
import kh.org.nbc.bakongauth.repository.BakongAuthRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.BiometricRepositoryImpl;
import kh.org.nbc.bakongauth.repository.BiometricRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.DeleteUserAccountRepositoryImpl;
import kh.org.nbc.bakongauth.repository.DeviceInfoRepositoryImpl;
import kh.org.nbc.bakongauth.repository.DeviceInfoRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepositoryImpl;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.LoginRepositoryImpl;
import kh.org.nbc.bakongauth.repository.MainRepository;
import kh.org.nbc.bakongauth.repository.MainRepositoryImpl;
import kh.org.nbc.bakongauth.repository.MainRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.MnemonicRepositoryImpl;
import kh.org.nbc.bakongauth.repository.MnemonicRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl;
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepositoryImpl;
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl;
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.ProfileRepositoryImpl;
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository;
import kh.org.nbc.bakongauth.repository.RegisterKeyRepositoryImpl;
import kh.org.nbc.bakongauth.repository.RegisterKeyRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.repository.RegisterRepositoryImpl;
import kh.org.nbc.bakongauth.repository.SignInRepositoryImpl;
import kh.org.nbc.bakongauth.repository.SignOutRepositoryImpl;
import kh.org.nbc.bakongauth.service.BakongAuthApiRoute;
import kh.org.nbc.bakongauth.service.BakongAuthMessagingService;
import kh.org.nbc.bakongauth.service.BakongAuthMessagingService_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity;
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.authentication.AuthenticationViewModel;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseViewModel;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseViewModel_Factory;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel_Factory;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.RefreshRecentActivitySourceImpl;
import kh.org.nbc.bakongauth.view.activity.base.RefreshRecentActivitySourceImpl_Factory;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcherImpl;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcherImpl_Factory;
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity;
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerViewModel;
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity;
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderViewModel;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceRepositoryImpl;
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity;
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeViewModel;
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity;
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.login.PhoneVerificationViewModel;
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity;
import kh.org.nbc.bakongauth.view.activity.login.SignInActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.login.SignInViewModel;
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity;
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.main.EmptyMainViewModel;
import kh.org.nbc.bakongauth.view.activity.main.MainActivity;
import kh.org.nbc.bakongauth.view.activity.main.MainActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.main.MainViewModel;
import kh.org.nbc.bakongauth.view.activity.my_account.AccountInformationActivity;
import kh.org.nbc.bakongauth.view.activity.my_account.AccountInformationActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.my_account.AccountInformationViewModel;
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity;
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.pincode.PinCodeViewModel;
import kh.org.nbc.bakongauth.view.activity.registration.DisplayNameActivity;
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity;
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationViewModel;
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity;
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrViewModel;
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity;
import kh.org.nbc.bakongauth.view.activity.setting.SettingActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.setting.SettingViewModel;
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity;
import kh.org.nbc.bakongauth.view.activity.splash.SplashActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.splash.SplashViewModel;
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity;
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.under_maintenance.AppUnderMaintenanceViewModel;
import kh.org.nbc.bakongauth.view.activity.work.SessionManagerImpl;
import kh.org.nbc.bakongauth.view.activity.work.SessionManagerImpl_Factory;
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepositoryImpl;
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepositoryImpl_Factory;
import kh.org.nbc.bakongauth.view.activity.work.TokerRefresherWorker;
import kh.org.nbc.bakongauth.view.activity.work.TokerRefresherWorker_MembersInjector;
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation;
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformationViewModel;
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation_MembersInjector;

import okhttp3.OkHttpClient;

/**
 * Instances can only come from Factory.create because the constructor is private. Each instance
 * keeps its own set of DoubleCheck-cached objects, so two components built from two create calls
 * would not share any of them.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Every provider field is assigned exactly once, inside initialize, which the constructor runs
     * before any inject method can be reached. Fields holding a DoubleCheck wrapper hand out one
     * cached object for the component's lifetime. The unwrapped ones call their factory again on
     * each get(); the exception is contextProvider, which always returns the given context.
     */
    private Provider<AccessTokenRepositoryImpl> accessTokenRepositoryImplProvider;
    private Provider<AppBuildConfig> appBuildConfigProvider;
    private Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider;
    private Provider<BakongAuthRepositoryImpl> bakongAuthRepositoryImplProvider;
    private Provider<BaseActivityViewModel> baseActivityViewModelProvider;
    private Provider<BiometricRepositoryImpl> biometricRepositoryImplProvider;
    /**
     * Wraps the same object the context field holds, so objects built through providers and
     * objects built by the get methods see one Context.
     */
    private Provider<Context> contextProvider;
    private Provider<DeviceInfoRepositoryImpl> deviceInfoRepositoryImplProvider;
    private Provider<ErrorCheckerImpl> errorCheckerImplProvider;
    private Provider<ErrorHandlerInterceptor> errorHandlerInterceptorProvider;
    private Provider<FirebasePushTokenRepositoryImpl> firebasePushTokenRepositoryImplProvider;
    private Provider<KeysCreatorImpl> keysCreatorImplProvider;
    private Provider<MainRepositoryImpl> mainRepositoryImplProvider;
    private Provider<MnemonicRepositoryImpl> mnemonicRepositoryImplProvider;
    private Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider;
    private Provider<PinCodeRepositoryImpl> pinCodeRepositoryImplProvider;
    private Provider<PreferencesStorage> preferencesStorageProvider;
    private Provider<NetworkApiCreator> provideApiCreatorProvider;
    private Provider<BakongAuthApiRoute> provideBakongAuthApiRouteProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    private Provider<Ed25519Sha3> provideEd25519Sha3Provider;
    private Provider<Gson> provideGsonProvider;
    /**
     * Declared with the interface type but filled from mainRepositoryImplProvider through
     * DoubleCheck. This is the field consumers read, so MainRepository is shared even though its
     * raw factory is not. RegisterKeyRepository and UserActivityWatcher follow the same two-field
     * pattern.
     */
    private Provider<MainRepository> provideMainRepositoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<PushMessageHandler> providePushMessageHandlerProvider;
    private Provider<RegisterKeyRepository> provideRegisterKeyRepositoryProvider;
    private Provider<RxSchedulers> provideRxSchedulerProvider;
    private Provider<SecureRandom> provideSecureRandomProvider;
    private Provider<UserActivityWatcher> provideUserActivityWatcherProvider;
    private Provider<PushMessagesSourceImpl> pushMessagesSourceImplProvider;
    private Provider<RefreshRecentActivitySourceImpl> refreshRecentActivitySourceImplProvider;
    private Provider<RegisterKeyRepositoryImpl> registerKeyRepositoryImplProvider;
    private Provider<SecureCipherImpl> secureCipherImplProvider;
    private Provider<SecureStorageImpl> secureStorageImplProvider;
    private Provider<SessionConverterFactory> sessionConverterFactoryProvider;
    private Provider<SessionManagerImpl> sessionManagerImplProvider;
    private Provider<TokenInterceptor> tokenInterceptorProvider;
    private Provider<UserActivityWatcherImpl> userActivityWatcherImplProvider;
    private Provider<UserCleanerInteractorImpl> userCleanerInteractorImplProvider;

    private final DaggerAppComponent appComponent = this;

    /**
     * Read by the get methods that build preference, cipher, fingerprint and root-detection
     * objects. It is the same object initialize wraps in contextProvider.
     */
    private final Context context;

    /**
     * The field is set before initialize runs, and initialize completes before the constructor
     * returns. So by the time Factory.create hands out the component, both the get methods and the
     * providers have their context.
     */
    private DaggerAppComponent(Context context) {
        this.context = context;
        initialize(context);
    }

    /**
     * Each call returns a new Factory, and each create on it builds a separate component with its
     * own shared objects.
     */
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Builds a new PreferencesStorage on every call, so callers of this method never share one
     * PreferencesStorage object.
     */
    private PreferencesStorage getPreferencesStorageImpl() {
        return new PreferencesStorage(context);
    }

    private SecureCipherImpl getSecureCipherImpl() {
        return new SecureCipherImpl(context);
    }

    /**
     * Builds a new SecureStorageImpl from a new PreferencesStorage and a new SecureCipherImpl on
     * each call. This mirrors what secureStorageImplProvider does with its two unscoped providers.
     */
    private SecureStorageImpl getSecureStorageImpl() {
        return new SecureStorageImpl(getPreferencesStorageImpl(), getSecureCipherImpl());
    }

    /**
     * One call builds six objects: the three from getSecureStorageImpl (PreferencesStorage,
     * SecureCipherImpl, SecureStorageImpl), a second PreferencesStorage, a
     * TokenRefresherRepositoryImpl and the repository itself. The storage passed directly is
     * therefore not the one inside the secure storage.
     */
    private AccessTokenRepositoryImpl getAccessTokenRepositoryImpl() {
        return new AccessTokenRepositoryImpl(getSecureStorageImpl(), getPreferencesStorageImpl(),
                new TokenRefresherRepositoryImpl());
    }

    private AccountRepositoryImpl getAccountRepositoryImpl() {
        return new AccountRepositoryImpl(getSecureStorageImpl());
    }

    /**
     * Profile data gets its own PreferencesStorageProfile built from the same context, apart from
     * PreferencesStorage.
     */
    private PreferencesStorageProfile getPreferencesStorageProfileImpl() {
        return new PreferencesStorageProfile(context);
    }

    /**
     * Pairs the profile preferences with a new SecureCipherImpl, the same cipher type the
     * non-profile secure storage uses.
     */
    private SecureStorageProfileImpl getSecureStorageProfileImpl() {
        return new SecureStorageProfileImpl(getPreferencesStorageProfileImpl(), getSecureCipherImpl());
    }

    /**
     * ProfileRepositoryImpl receives two distinct PreferencesStorageProfile objects: one inside
     * the secure storage and one passed directly.
     */
    private ProfileRepositoryImpl getProfileRepositoryImpl() {
        return new ProfileRepositoryImpl(getSecureStorageProfileImpl(), getPreferencesStorageProfileImpl());
    }

    /**
     * Reads the shared NetworkApiCreator and runs the module's route method on each call. Every
     * repository built from it therefore reaches the network through the one OkHttpClient with its
     * token and error interceptors. Whether the route itself is a new object depends on that
     * module method.
     */
    private BakongAuthApiRoute getBakongAuthApiRoute() {
        return NetworkModule_ProvideBakongAuthApiRouteFactory.provideBakongAuthApiRoute(provideApiCreatorProvider.get());
    }

    /**
     * The register, sign-in, login, insurance, authentication, phone verification, sign-out and
     * delete-account repositories all share this shape: a new repository around a route from
     * getBakongAuthApiRoute.
     */
    private RegisterRepositoryImpl getRegisterRepositoryImpl() {
        return new RegisterRepositoryImpl(getBakongAuthApiRoute());
    }

    /**
     * Combines the shared push-token repository and schedulers with a new register repository. The
     * argument order follows each constructor and differs among the three interactors: register
     * takes the repository second, while sign-in and login take it last.
     */
    private RegisterInteractorImpl getRegisterInteractorImpl() {
        return new RegisterInteractorImpl(firebasePushTokenRepositoryImplProvider.get(), getRegisterRepositoryImpl(),
                provideRxSchedulerProvider.get());
    }

    private SignInRepositoryImpl getSignInRepositoryImpl() {
        return new SignInRepositoryImpl(getBakongAuthApiRoute());
    }

    private SignInInteractorImpl getSignInInteractorImpl() {
        return new SignInInteractorImpl(firebasePushTokenRepositoryImplProvider.get(), provideRxSchedulerProvider.get(),
                getSignInRepositoryImpl());
    }

    private LoginRepositoryImpl getLoginRepositoryImpl() {
        return new LoginRepositoryImpl(getBakongAuthApiRoute());
    }

    private LoginInteractorImpl getLoginInteractorImpl() {
        return new LoginInteractorImpl(firebasePushTokenRepositoryImplProvider.get(), provideRxSchedulerProvider.get(),
                getLoginRepositoryImpl());
    }

    /**
     * Takes twelve arguments. Two of them, the fourth and sixth, are separate
     * AccessTokenRepositoryImpl objects from two calls to getAccessTokenRepositoryImpl. It also
     * takes three interactors, each building its own repository and route. Only the pin-code,
     * device-info, biometric, scheduler and session-manager objects, plus the push-token
     * repository inside the interactors, are shared with other screens.
     */
    private PinCodeViewModel getPinCodeViewModel() {
        return new PinCodeViewModel(pinCodeRepositoryImplProvider.get(), deviceInfoRepositoryImplProvider.get(),
                getAccountRepositoryImpl(), getAccessTokenRepositoryImpl(), biometricRepositoryImplProvider.get(),
                getAccessTokenRepositoryImpl(), getProfileRepositoryImpl(), provideRxSchedulerProvider.get(),
                getRegisterInteractorImpl(), getSignInInteractorImpl(), getLoginInteractorImpl(),
                sessionManagerImplProvider.get());
    }

    private InsuranceRepositoryImpl getInsuranceRepositoryImpl() {
        return new InsuranceRepositoryImpl(getBakongAuthApiRoute());
    }

    /**
     * A new insurance view model is built per call and given the shared AppBuildConfig. Every
     * activity injected with InsuranceBaseActivity members gets its own copy.
     */
    private InsuranceBaseViewModel getInsuranceBaseViewModel() {
        return new InsuranceBaseViewModel(getInsuranceRepositoryImpl(), provideRxSchedulerProvider.get(),
                appBuildConfigProvider.get());
    }

    private AuthenticationRepositoryImpl getAuthenticationRepositoryImpl() {
        return new AuthenticationRepositoryImpl(getBakongAuthApiRoute());
    }

    private PhoneVerificationRepositoryImpl getPhoneVerificationRepositoryImpl() {
        return new PhoneVerificationRepositoryImpl(getBakongAuthApiRoute());
    }

    /**
     * RegistrationViewModel and SignInViewModel take the same three collaborators, but in
     * different orders.
     */
    private RegistrationViewModel getRegistrationViewModel() {
        return new RegistrationViewModel(getAuthenticationRepositoryImpl(), getPhoneVerificationRepositoryImpl(),
                provideRxSchedulerProvider.get());
    }

    private SignInViewModel getSignInViewModel() {
        return new SignInViewModel(provideRxSchedulerProvider.get(), getPhoneVerificationRepositoryImpl(),
                getAuthenticationRepositoryImpl());
    }

    /**
     * Made per call from the context; no shared fingerprint checker exists in this component.
     */
    private FingerprintFeatureCheckerImpl getFingerprintFeatureCheckerImpl() {
        return new FingerprintFeatureCheckerImpl(context);
    }

    private SignOutRepositoryImpl getSignOutRepositoryImpl() {
        return new SignOutRepositoryImpl(getBakongAuthApiRoute());
    }

    /**
     * Takes thirteen arguments. Per-call objects are the account, access-token, sign-out and
     * profile repositories, the fingerprint checker and the login interactor. The rest, including
     * the user cleaner, onboarding repository and session manager, are component-wide objects.
     */
    private LoginPinCodeViewModel getLoginPinCodeViewModel() {
        return new LoginPinCodeViewModel(pinCodeRepositoryImplProvider.get(), deviceInfoRepositoryImplProvider.get(),
                getAccountRepositoryImpl(), getAccessTokenRepositoryImpl(), provideRxSchedulerProvider.get(),
                onBoardingRepositoryImplProvider.get(), userCleanerInteractorImplProvider.get(),
                getFingerprintFeatureCheckerImpl(), biometricRepositoryImplProvider.get(), getSignOutRepositoryImpl(),
                getProfileRepositoryImpl(), getLoginInteractorImpl(), sessionManagerImplProvider.get());
    }

    /**
     * Runs the module's root detector method with the context on every call.
     */
    private RootDetector getRootDetector() {
        return NetworkModule_ProvideRootDetectorFactory.provideRootDetector(context);
    }

    /**
     * Needs no network objects: only storage-backed account and onboarding repositories and the
     * root detector.
     */
    private SplashViewModel getSplashViewModel() {
        return new SplashViewModel(getAccountRepositoryImpl(), getRootDetector(), onBoardingRepositoryImplProvider.get());
    }

    private EmptyMainViewModel getEmptyMainViewModel() {
        return new EmptyMainViewModel(getAccountRepositoryImpl(), biometricRepositoryImplProvider.get(),
                getFingerprintFeatureCheckerImpl());
    }

    /**
     * Uses the shared RegisterKeyRepository, which was built on the shared
     * BakongAuthRepositoryImpl and the API route. This is combined with per-call token, account
     * and profile repositories.
     */
    private SettingViewModel getSettingViewModel() {
        return new SettingViewModel(provideRegisterKeyRepositoryProvider.get(), getAccessTokenRepositoryImpl(),
                getAccountRepositoryImpl(), getFingerprintFeatureCheckerImpl(), biometricRepositoryImplProvider.get(),
                provideRxSchedulerProvider.get(), getProfileRepositoryImpl(), sessionManagerImplProvider.get());
    }

    /**
     * The refresh-recent-activity source is cached, and AuthorisedBaseViewModel receives the same
     * object. So MainViewModel and that view model hold one source instance.
     */
    private MainViewModel getMainViewModel() {
        return new MainViewModel(getAccountRepositoryImpl(), provideMainRepositoryProvider.get(),
                provideRxSchedulerProvider.get(), biometricRepositoryImplProvider.get(),
                getFingerprintFeatureCheckerImpl(), refreshRecentActivitySourceImplProvider.get(),
                getProfileRepositoryImpl());
    }

    private PhoneVerificationViewModel getPhoneVerificationViewModel() {
        return new PhoneVerificationViewModel(getPhoneVerificationRepositoryImpl(), provideRxSchedulerProvider.get());
    }

    private ConfirmProviderViewModel getConfirmProviderViewModel() {
        return new ConfirmProviderViewModel(provideRxSchedulerProvider.get(), getPhoneVerificationRepositoryImpl(),
                getAccountRepositoryImpl(), getProfileRepositoryImpl());
    }

    /**
     * Shares MainRepository and RegisterKeyRepository with the main and settings screens through
     * their DoubleCheck providers.
     */
    private ScanQrViewModel getScanQrViewModel() {
        return new ScanQrViewModel(provideMainRepositoryProvider.get(), provideRegisterKeyRepositoryProvider.get(),
                getAccountRepositoryImpl(), provideRxSchedulerProvider.get());
    }

    /**
     * Receives both an AccessTokenRepositoryImpl and its own SecureStorageImpl. The secure storage
     * is a different object from the one built inside that token repository.
     */
    private AlertDialogInformationViewModel getAlertDialogInformationViewModel() {
        return new AlertDialogInformationViewModel(userCleanerInteractorImplProvider.get(),
                provideRxSchedulerProvider.get(), onBoardingRepositoryImplProvider.get(), getAccessTokenRepositoryImpl(),
                getSecureStorageImpl(), bakongAuthRepositoryImplProvider.get());
    }

    private CompanyOwnerViewModel getCompanyOwnerViewModel() {
        return new CompanyOwnerViewModel(getProfileRepositoryImpl());
    }

    /**
     * Built on a new InsuranceRepositoryImpl, the same repository type the insurance base view
     * model uses.
     */
    private AppUnderMaintenanceViewModel getAppUnderMaintenanceViewModel() {
        return new AppUnderMaintenanceViewModel(getInsuranceRepositoryImpl(), provideRxSchedulerProvider.get());
    }

    private DeleteUserAccountRepositoryImpl getDeleteUserAccountRepositoryImpl() {
        return new DeleteUserAccountRepositoryImpl(getBakongAuthApiRoute());
    }

    /**
     * Like the alert dialog view model, it gets a separate secure storage next to its token
     * repository, plus the shared BakongAuthRepositoryImpl and onboarding repository.
     */
    private AccountInformationViewModel getAccountInformationViewModel() {
        return new AccountInformationViewModel(getDeleteUserAccountRepositoryImpl(), getAccessTokenRepositoryImpl(),
                getSecureStorageImpl(), bakongAuthRepositoryImplProvider.get(), onBoardingRepositoryImplProvider.get(),
                provideRxSchedulerProvider.get(), getAccountRepositoryImpl(), getProfileRepositoryImpl());
    }

    /**
     * Assigns every provider field once. The casts to raw Provider drop generic types so that a
     * provider of an implementation class can be passed where a factory declares another type. The
     * compiler cannot check those casts, hence the suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(Context context) {
        // InstanceFactory returns this exact context on every get(), so every provider built from
        // contextProvider sees the object passed to Factory.create.
        contextProvider = InstanceFactory.create(context);
        // Unscoped: every get() builds a new PreferencesStorage, and the cipher and secure storage
        // providers that follow behave the same way.
        preferencesStorageProvider = PreferencesStorage_Factory.create(contextProvider);
        secureCipherImplProvider = SecureCipherImpl_Factory.create(contextProvider);
        // Order matters. Java passes each field's current value, so preferencesStorageProvider and
        // secureCipherImplProvider must already be assigned. A provider handed on before its
        // assignment would be null inside the factory.
        secureStorageImplProvider = SecureStorageImpl_Factory.create((Provider) preferencesStorageProvider,
                (Provider) secureCipherImplProvider);
        // Unscoped, so each get() yields a new AccessTokenRepositoryImpl. The token refresher
        // factory is created inline and held only by this factory.
        accessTokenRepositoryImplProvider = AccessTokenRepositoryImpl_Factory.create((Provider) secureStorageImplProvider,
                (Provider) preferencesStorageProvider, (Provider) TokenRefresherRepositoryImpl_Factory.create());
        // DoubleCheck builds the object on the first get() and returns that same object
        // afterwards, guarded for concurrent callers. Every RxSchedulers user in this component
        // shares it.
        provideRxSchedulerProvider = DoubleCheck.provider((Provider) RxSchedulersImpl_Factory.create());
        // The raw factory is kept in its own field, but only the DoubleCheck wrapper assigned next
        // is read by the inject methods.
        userActivityWatcherImplProvider = UserActivityWatcherImpl_Factory.create((Provider) accessTokenRepositoryImplProvider,
                provideRxSchedulerProvider);
        provideUserActivityWatcherProvider = DoubleCheck.provider((Provider) userActivityWatcherImplProvider);
        // One push message source per component. It is later given to BaseActivityViewModel,
        // AuthorisedBaseViewModel and the push message handler, so all three hold the same source
        // object.
        pushMessagesSourceImplProvider = DoubleCheck.provider(PushMessagesSourceImpl_Factory.create());
        userCleanerInteractorImplProvider = DoubleCheck.provider(UserCleanerInteractorImpl_Factory.create(contextProvider,
                (Provider) secureStorageImplProvider));
        onBoardingRepositoryImplProvider = DoubleCheck.provider(OnBoardingRepositoryImpl_Factory.create((Provider) secureStorageImplProvider));
        // Scoped, so every target injected with BaseActivity members receives the same
        // BaseActivityViewModel rather than one per screen.
        baseActivityViewModelProvider = DoubleCheck.provider(BaseActivityViewModel_Factory.create((Provider) pushMessagesSourceImplProvider,
                (Provider) userCleanerInteractorImplProvider, (Provider) onBoardingRepositoryImplProvider,
                provideRxSchedulerProvider));
        pinCodeRepositoryImplProvider = DoubleCheck.provider(PinCodeRepositoryImpl_Factory.create((Provider) secureStorageImplProvider));
        // AppBuildConfig, built from the context and secure storage, is shared. It feeds device
        // info, the token interceptor, the OkHttpClient and the API creator.
        appBuildConfigProvider = DoubleCheck.provider(AppBuildConfig_Factory.create(contextProvider,
                (Provider) secureStorageImplProvider));
        deviceInfoRepositoryImplProvider = DoubleCheck.provider(DeviceInfoRepositoryImpl_Factory.create((Provider) secureStorageImplProvider,
                (Provider) appBuildConfigProvider));
        biometricRepositoryImplProvider = DoubleCheck.provider(BiometricRepositoryImpl_Factory.create(contextProvider));
        firebasePushTokenRepositoryImplProvider = DoubleCheck.provider(FirebasePushTokenRepositoryImpl_Factory.create());
        // Its repository comes from the unscoped accessTokenRepositoryImplProvider, so it is not
        // the same object activities get from getAccessTokenRepositoryImpl.
        tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptor_Factory.create((Provider) accessTokenRepositoryImplProvider,
                (Provider) appBuildConfigProvider));
        // A single Gson serves both the error checker and the session converter.
        provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
        errorCheckerImplProvider = DoubleCheck.provider(ErrorCheckerImpl_Factory.create(provideGsonProvider, contextProvider));
        errorHandlerInterceptorProvider = DoubleCheck.provider(ErrorHandlerInterceptor_Factory.create((Provider) errorCheckerImplProvider));
        // Needs the token and error interceptors, the build config and the context, so all four
        // are assigned above. The client is shared by every call made through the API creator.
        provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(tokenInterceptorProvider,
                (Provider) appBuildConfigProvider, contextProvider, errorHandlerInterceptorProvider));
        sessionConverterFactoryProvider = DoubleCheck.provider(SessionConverterFactory_Factory.create(provideGsonProvider));
        // Ties the shared client, build config and session converter into one NetworkApiCreator.
        // Both getBakongAuthApiRoute and the route provider read this same field.
        provideApiCreatorProvider = DoubleCheck.provider(NetworkModule_ProvideApiCreatorFactory.create(provideOkHttpClientProvider,
                (Provider) appBuildConfigProvider, sessionConverterFactoryProvider));
        sessionManagerImplProvider = DoubleCheck.provider(SessionManagerImpl_Factory.create((Provider) accessTokenRepositoryImplProvider));
        // Left unscoped: each get() runs the module route method again on the shared creator, just
        // as getBakongAuthApiRoute does.
        provideBakongAuthApiRouteProvider = NetworkModule_ProvideBakongAuthApiRouteFactory.create(provideApiCreatorProvider);
        // One SecureRandom per component. The mnemonic repository provider built next is unscoped
        // but draws from this one source.
        provideSecureRandomProvider = DoubleCheck.provider(NetworkModule_ProvideSecureRandomFactory.create());
        mnemonicRepositoryImplProvider = MnemonicRepositoryImpl_Factory.create(provideSecureRandomProvider);
        // One Ed25519Sha3 object reaches the bakong auth repository twice: directly, and through
        // KeysCreatorImpl.
        provideEd25519Sha3Provider = DoubleCheck.provider(NetworkModule_ProvideEd25519Sha3Factory.create());
        keysCreatorImplProvider = KeysCreatorImpl_Factory.create(provideEd25519Sha3Provider);
        // Scoped, so at most one BakongAuthRepositoryImpl exists per component. It is shared by
        // MainRepository, RegisterKeyRepository and the alert dialog and account information view
        // models.
        bakongAuthRepositoryImplProvider = DoubleCheck.provider(BakongAuthRepositoryImpl_Factory.create((Provider) secureStorageImplProvider,
                (Provider) mnemonicRepositoryImplProvider, provideEd25519Sha3Provider, (Provider) keysCreatorImplProvider));
        // MainRepositoryImpl's factory is unscoped, but it is read only through
        // provideMainRepositoryProvider below, which caches the result.
        mainRepositoryImplProvider = MainRepositoryImpl_Factory.create(provideBakongAuthApiRouteProvider,
                (Provider) bakongAuthRepositoryImplProvider);
        provideMainRepositoryProvider = DoubleCheck.provider((Provider) mainRepositoryImplProvider);
        refreshRecentActivitySourceImplProvider = DoubleCheck.provider(RefreshRecentActivitySourceImpl_Factory.create());
        // Scoped like BaseActivityViewModel. Every target given AuthorisedBaseActivity members
        // shares one AuthorisedBaseViewModel, built on the shared push source and recent-activity
        // source.
        authorisedBaseViewModelProvider = DoubleCheck.provider(AuthorisedBaseViewModel_Factory.create(provideMainRepositoryProvider,
                (Provider) pushMessagesSourceImplProvider, (Provider) accessTokenRepositoryImplProvider,
                provideRxSchedulerProvider, (Provider) refreshRecentActivitySourceImplProvider));
        // Uses the same two-step shape as MainRepository: an unscoped factory, then the
        // DoubleCheck wrapper that consumers read.
        registerKeyRepositoryImplProvider = RegisterKeyRepositoryImpl_Factory.create(provideBakongAuthApiRouteProvider,
                (Provider) bakongAuthRepositoryImplProvider);
        provideRegisterKeyRepositoryProvider = DoubleCheck.provider((Provider) registerKeyRepositoryImplProvider);
        provideCoroutineDispatchersProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineDispatchersFactory.create());
        // Assigned last because it needs the push source and the coroutine dispatchers. Only the
        // messaging service injection reads it.
        providePushMessageHandlerProvider = DoubleCheck.provider(NotificationModule_Companion_ProvidePushMessageHandlerFactory.create(pushMessagesSourceImplProvider,
                provideCoroutineDispatchersProvider));
    }

    /**
     * Each public inject overload only forwards to its private helper and discards the returned
     * instance.
     */
    @Override
    public void inject(NewPinCodeActivity newPinCodeActivity) {
        injectNewPinCodeActivity(newPinCodeActivity);
    }

    @Override
    public void inject(RegistrationActivity registrationActivity) {
        injectRegistrationActivity(registrationActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
        injectAuthenticationActivity(authenticationActivity);
    }

    @Override
    public void inject(LoginPinCodeActivity loginPinCodeActivity) {
        injectLoginPinCodeActivity(loginPinCodeActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(EmptyMainActivity emptyMainActivity) {
        injectEmptyMainActivity(emptyMainActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AuthorisedBaseActivity authorisedBaseActivity) {
        injectAuthorisedBaseActivity(authorisedBaseActivity);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(InsuranceBaseActivity insuranceBaseActivity) {
        injectInsuranceBaseActivity(insuranceBaseActivity);
    }

    @Override
    public void inject(BakongAuthMessagingService bakongAuthMessagingService) {
        injectBakongAuthMessagingService(bakongAuthMessagingService);
    }

    @Override
    public void inject(PhoneVerificationActivity phoneVerificationActivity) {
        injectPhoneVerificationActivity(phoneVerificationActivity);
    }

    @Override
    public void inject(DisplayNameActivity displayNameActivity) {
        injectDisplayNameActivity(displayNameActivity);
    }

    @Override
    public void inject(ConfirmProviderActivity confirmProviderActivity) {
        injectConfirmProviderActivity(confirmProviderActivity);
    }

    @Override
    public void inject(ScanQrActivity scanQrActivity) {
        injectScanQrActivity(scanQrActivity);
    }

    @Override
    public void inject(AlertDialogInformation alertDialogInformation) {
        injectAlertDialogInformation(alertDialogInformation);
    }

    @Override
    public void inject(CompanyOwnerActivity companyOwnerActivity) {
        injectCompanyOwnerActivity(companyOwnerActivity);
    }

    @Override
    public void inject(AppUnderMaintenanceActivity appUnderMaintenanceActivity) {
        injectAppUnderMaintenanceActivity(appUnderMaintenanceActivity);
    }

    @Override
    public void inject(AccountInformationActivity accountInformationActivity) {
        injectAccountInformationActivity(accountInformationActivity);
    }

    @Override
    public void inject(TokerRefresherWorker tokerRefresherWorker) {
        injectTokerRefresherWorker(tokerRefresherWorker);
    }

    /**
     * The first three calls recur in most helpers below. They give the target a new
     * AccessTokenRepositoryImpl, the shared UserActivityWatcher and the shared
     * BaseActivityViewModel. The pin-code view model is then built new each time the activity is
     * injected.
     */
    private NewPinCodeActivity injectNewPinCodeActivity(NewPinCodeActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        NewPinCodeActivity_MembersInjector.injectViewModel(instance, getPinCodeViewModel());
        NewPinCodeActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        return instance;
    }

    /**
     * Sets the BaseActivity members, then the insurance view model, then the registration view
     * model, the shared config and a new AccountRepositoryImpl. The sign-in helper follows the
     * same sequence.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        RegistrationActivity_MembersInjector.injectViewModel(instance, getRegistrationViewModel());
        RegistrationActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        RegistrationActivity_MembersInjector.injectAccountRepository(instance, getAccountRepositoryImpl());
        return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        SignInActivity_MembersInjector.injectViewModel(instance, getSignInViewModel());
        SignInActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        SignInActivity_MembersInjector.injectAccountRepository(instance, getAccountRepositoryImpl());
        return instance;
    }

    /**
     * AuthenticationViewModel has no dependencies and is constructed directly, new for each
     * injection.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        AuthenticationActivity_MembersInjector.injectViewModel(instance, new AuthenticationViewModel());
        return instance;
    }

    /**
     * The activity's profile repository is a different object from the one inside its
     * LoginPinCodeViewModel, since each comes from a separate getProfileRepositoryImpl call.
     */
    private LoginPinCodeActivity injectLoginPinCodeActivity(LoginPinCodeActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        LoginPinCodeActivity_MembersInjector.injectViewModel(instance, getLoginPinCodeViewModel());
        LoginPinCodeActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        LoginPinCodeActivity_MembersInjector.injectProfileRepository(instance, getProfileRepositoryImpl());
        return instance;
    }

    /**
     * Only the splash view model is set. None of the BaseActivity_MembersInjector calls are made
     * for this target.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectViewModel(instance, getSplashViewModel());
        return instance;
    }

    private EmptyMainActivity injectEmptyMainActivity(EmptyMainActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        EmptyMainActivity_MembersInjector.injectViewModel(instance, getEmptyMainViewModel());
        EmptyMainActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        return instance;
    }

    /**
     * The fullest setup in this component: BaseActivity members, the insurance view model, the
     * shared AuthorisedBaseViewModel, then the settings view model, config, profile repository and
     * a new FileProviderInteractorImpl.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        AuthorisedBaseActivity_MembersInjector.injectAuthorisedBaseViewModel(instance,
                authorisedBaseViewModelProvider.get());
        SettingActivity_MembersInjector.injectViewModel(instance, getSettingViewModel());
        SettingActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        SettingActivity_MembersInjector.injectProfileRepository(instance, getProfileRepositoryImpl());
        SettingActivity_MembersInjector.injectFileProviderInteractor(instance, new FileProviderInteractorImpl());
        return instance;
    }

    /**
     * Same first five calls as the settings helper, then the main view model and config.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        AuthorisedBaseActivity_MembersInjector.injectAuthorisedBaseViewModel(instance,
                authorisedBaseViewModelProvider.get());
        MainActivity_MembersInjector.injectViewModel(instance, getMainViewModel());
        MainActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        return instance;
    }

    /**
     * Sets the BaseActivity, insurance and authorised members, in that order.
     */
    private AuthorisedBaseActivity injectAuthorisedBaseActivity(AuthorisedBaseActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        AuthorisedBaseActivity_MembersInjector.injectAuthorisedBaseViewModel(instance,
                authorisedBaseViewModelProvider.get());
        return instance;
    }

    /**
     * Sets only the three BaseActivity members every other activity helper also sets, except the
     * splash helper.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        return instance;
    }

    /**
     * BaseActivity members plus a new insurance view model.
     */
    private InsuranceBaseActivity injectInsuranceBaseActivity(InsuranceBaseActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, getInsuranceBaseViewModel());
        return instance;
    }

    /**
     * Only the shared push handler is set. Its first get() also creates the push source and
     * dispatchers if nothing has requested them yet.
     */
    private BakongAuthMessagingService injectBakongAuthMessagingService(BakongAuthMessagingService instance) {
        BakongAuthMessagingService_MembersInjector.injectPushMessageHandler(instance,
                providePushMessageHandlerProvider.get());
        return instance;
    }

    private PhoneVerificationActivity injectPhoneVerificationActivity(PhoneVerificationActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        PhoneVerificationActivity_MembersInjector.injectViewModel(instance, getPhoneVerificationViewModel());
        return instance;
    }

    /**
     * Receives only the BaseActivity members; no view model is injected for this target.
     */
    private DisplayNameActivity injectDisplayNameActivity(DisplayNameActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        return instance;
    }

    private ConfirmProviderActivity injectConfirmProviderActivity(ConfirmProviderActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        ConfirmProviderActivity_MembersInjector.injectViewModel(instance, getConfirmProviderViewModel());
        return instance;
    }

    private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        ScanQrActivity_MembersInjector.injectViewModel(instance, getScanQrViewModel());
        return instance;
    }

    /**
     * The dialog gets no BaseActivity members. Its view model brings its own access-token
     * repository and secure storage, and the profile repository set here is yet another new
     * object.
     */
    private AlertDialogInformation injectAlertDialogInformation(AlertDialogInformation instance) {
        AlertDialogInformation_MembersInjector.injectViewModel(instance, getAlertDialogInformationViewModel());
        AlertDialogInformation_MembersInjector.injectProfileRepository(instance, getProfileRepositoryImpl());
        return instance;
    }

    /**
     * Sets the profile repository and file provider before the view model. CompanyOwnerViewModel
     * gets a separate ProfileRepositoryImpl from the one set on the activity.
     */
    private CompanyOwnerActivity injectCompanyOwnerActivity(CompanyOwnerActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        CompanyOwnerActivity_MembersInjector.injectProfileRepository(instance, getProfileRepositoryImpl());
        CompanyOwnerActivity_MembersInjector.injectFileProviderInteractor(instance, new FileProviderInteractorImpl());
        CompanyOwnerActivity_MembersInjector.injectViewModel(instance, getCompanyOwnerViewModel());
        return instance;
    }

    private AppUnderMaintenanceActivity injectAppUnderMaintenanceActivity(AppUnderMaintenanceActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        AppUnderMaintenanceActivity_MembersInjector.injectViewModel(instance, getAppUnderMaintenanceViewModel());
        return instance;
    }

    private AccountInformationActivity injectAccountInformationActivity(AccountInformationActivity instance) {
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, provideUserActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, baseActivityViewModelProvider.get());
        AccountInformationActivity_MembersInjector.injectViewModel(instance, getAccountInformationViewModel());
        AccountInformationActivity_MembersInjector.injectAppConfig(instance, appBuildConfigProvider.get());
        return instance;
    }

    /**
     * The worker shares the scheduler, push-token, device-info, pin-code and session-manager
     * objects with the screens. Its login interactor, access-token and account repositories are
     * new objects built for it alone.
     */
    private TokerRefresherWorker injectTokerRefresherWorker(TokerRefresherWorker instance) {
        TokerRefresherWorker_MembersInjector.injectRxSchedulers(instance, provideRxSchedulerProvider.get());
        TokerRefresherWorker_MembersInjector.injectFirebasePushTokenRepository(instance,
                firebasePushTokenRepositoryImplProvider.get());
        TokerRefresherWorker_MembersInjector.injectAccessTokenRepository(instance, getAccessTokenRepositoryImpl());
        TokerRefresherWorker_MembersInjector.injectLoginInteractor(instance, getLoginInteractorImpl());
        TokerRefresherWorker_MembersInjector.injectDeviceInfoRepository(instance, deviceInfoRepositoryImplProvider.get());
        TokerRefresherWorker_MembersInjector.injectPinCodeRepository(instance, pinCodeRepositoryImplProvider.get());
        TokerRefresherWorker_MembersInjector.injectAccountRepository(instance, getAccountRepositoryImpl());
        TokerRefresherWorker_MembersInjector.injectSessionManager(instance, sessionManagerImplProvider.get());
        return instance;
    }

    /**
     * The only path to a DaggerAppComponent.
     */
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context) {
            // Rejects a null context with a NullPointerException before the constructor runs, so
            // contextProvider and the get methods never hold null.
            Preconditions.checkNotNull(context);
            return new DaggerAppComponent(context);
        }
    }
}
