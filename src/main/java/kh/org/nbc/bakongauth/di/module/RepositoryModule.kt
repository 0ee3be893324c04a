/*
 * Binds the app's repository, interactor, key-creation, session and watcher interfaces to their
 * implementation classes, so screens and workers depend only on the interfaces. Each @Binds method
 * has no body: Dagger takes the parameter type as the implementation to construct and the return
 * type as the interface it answers for. Bindings with @Singleton give one shared instance per
 * component, while the rest add no scope and may give each consumer a new object. Each interface
 * may be bound only once across the component's modules, and a second binding for it fails at
 * compile time.
 */
package kh.org.nbc.bakongauth.di.module

import dagger.Binds

import javax.inject.Singleton

import kh.org.nbc.bakongauth.data.model.key.KeysCreator
import kh.org.nbc.bakongauth.data.model.key.KeysCreatorImpl
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractor
import kh.org.nbc.bakongauth.domain.interactors.login.LoginInteractorImpl
import kh.org.nbc.bakongauth.domain.interactors.register.RegisterInteractor
import kh.org.nbc.bakongauth.domain.interactors.register.RegisterInteractorImpl
import kh.org.nbc.bakongauth.domain.interactors.signIn.SignInInteractor
import kh.org.nbc.bakongauth.domain.interactors.signIn.SignInInteractorImpl
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractor
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractorImpl
import kh.org.nbc.bakongauth.repository.AccessTokenRepository
import kh.org.nbc.bakongauth.repository.AccessTokenRepositoryImpl
import kh.org.nbc.bakongauth.repository.AccountRepository
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.AuthenticationRepository
import kh.org.nbc.bakongauth.repository.AuthenticationRepositoryImpl
import kh.org.nbc.bakongauth.repository.BakongAuthRepository
import kh.org.nbc.bakongauth.repository.BakongAuthRepositoryImpl
import kh.org.nbc.bakongauth.repository.BiometricRepository
import kh.org.nbc.bakongauth.repository.BiometricRepositoryImpl
import kh.org.nbc.bakongauth.repository.DeleteUserAccountRepository
import kh.org.nbc.bakongauth.repository.DeleteUserAccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.DeviceInfoRepository
import kh.org.nbc.bakongauth.repository.DeviceInfoRepositoryImpl
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepositoryImpl
import kh.org.nbc.bakongauth.repository.LoginRepository
import kh.org.nbc.bakongauth.repository.LoginRepositoryImpl
import kh.org.nbc.bakongauth.repository.MainRepository
import kh.org.nbc.bakongauth.repository.MainRepositoryImpl
import kh.org.nbc.bakongauth.repository.MnemonicRepository
import kh.org.nbc.bakongauth.repository.MnemonicRepositoryImpl
import kh.org.nbc.bakongauth.repository.OnBoardingRepository
import kh.org.nbc.bakongauth.repository.OnBoardingRepositoryImpl
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepositoryImpl
import kh.org.nbc.bakongauth.repository.PinCodeRepository
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.repository.ProfileRepositoryImpl
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository
import kh.org.nbc.bakongauth.repository.RegisterKeyRepositoryImpl
import kh.org.nbc.bakongauth.repository.RegisterRepository
import kh.org.nbc.bakongauth.repository.RegisterRepositoryImpl
import kh.org.nbc.bakongauth.repository.SignInRepository
import kh.org.nbc.bakongauth.repository.SignInRepositoryImpl
import kh.org.nbc.bakongauth.repository.SignOutRepository
import kh.org.nbc.bakongauth.repository.SignOutRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcherImpl
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceRepository
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.work.SessionManager
import kh.org.nbc.bakongauth.view.activity.work.SessionManagerImpl
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepository
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepositoryImpl

@dagger.Module
abstract class RepositoryModule {

    /**
     * This binding is unscoped, so state kept inside one SignOutRepositoryImpl is not seen by
     * other consumers unless the implementation class carries a scope itself.
     */
    @Binds
    abstract fun provideSignOutRepository(signOutRepositoryImpl: SignOutRepositoryImpl): SignOutRepository

    @Binds
    abstract fun provideLoginInteractor(loginInteractorImpl: LoginInteractorImpl): LoginInteractor

    @Binds
    abstract fun provideRegisterInteractor(registerInteractorImpl: RegisterInteractorImpl): RegisterInteractor

    @Binds
    abstract fun provideFileProviderInteractor(fileProviderInteractorImpl: FileProviderInteractorImpl): FileProviderInteractor

    @Binds
    abstract fun provideMnemonicRepository(mnemonicRepository: MnemonicRepositoryImpl): MnemonicRepository

    @Binds
    abstract fun provideSignInInteractor(signInInteractorImpl: SignInInteractorImpl): SignInInteractor

    @Binds
    abstract fun provideTokenRepository(accessTokenRepositoryImpl: AccessTokenRepositoryImpl): AccessTokenRepository

    @Binds
    abstract fun provideRegisterRepository(registerRepository: RegisterRepositoryImpl): RegisterRepository

    /**
     * DeviceInfoRepository is scoped, so everything that asks for it shares one instance and
     * whatever that instance holds in memory.
     */
    @Singleton
    @Binds
    abstract fun provideDeviceInfoRepository(
        deviceInfoRepository: DeviceInfoRepositoryImpl
    ): DeviceInfoRepository

    @Binds
    abstract fun provideOnBoardingRepository(onBoardingRepository: OnBoardingRepositoryImpl): OnBoardingRepository

    /**
     * KeysCreator sits in the data model package, but it is resolved like any other binding here;
     * it is unscoped, so each consumer may get its own creator.
     */
    @Binds
    abstract fun provideKeysCreator(keysCreator: KeysCreatorImpl): KeysCreator

    @Binds
    abstract fun provideSignInRepository(repositoryImpl: SignInRepositoryImpl): SignInRepository

    @Binds
    abstract fun provideLoginRepository(loginRepositoryImpl: LoginRepositoryImpl): LoginRepository

    @Binds
    abstract fun provideAuthenticationRepository(authenticationRepository: AuthenticationRepositoryImpl): AuthenticationRepository

    @Binds
    abstract fun provideProfileRepository(profileRepositoryImpl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    abstract fun provideAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository


    @Binds
    abstract fun provideBakongAuthRepository(bakongAuthRepositoryImpl: BakongAuthRepositoryImpl): BakongAuthRepository

    @Binds
    abstract fun providePhoneVerificationRepository(phoneVerificationRepositoryImpl: PhoneVerificationRepositoryImpl): PhoneVerificationRepository


    @Binds
    abstract fun provideDeleteUserAccountRepository(deleteUserAccountRepositoryImpl: DeleteUserAccountRepositoryImpl): DeleteUserAccountRepository

    @Binds
    abstract fun provideInsuranceRepository(insuranceRepositoryImpl: InsuranceRepositoryImpl): InsuranceRepository

    /**
     * MainRepository is shared as one instance, so values held in memory by MainRepositoryImpl are
     * visible to every screen that injects it within the same component.
     */
    @Singleton
    @Binds
    abstract fun provideMainRepository(mainRepository: MainRepositoryImpl): MainRepository

    @Binds
    abstract fun provideBiometricRepository(biometricRepositoryImpl: BiometricRepositoryImpl): BiometricRepository


    /**
     * PinCodeRepository is a singleton: all callers share one instance and any PIN state it holds
     * in memory. Making it unscoped would give each caller a separate copy.
     */
    @Singleton
    @Binds
    abstract fun providePinCodeRepository(
        pinCodeRepository: PinCodeRepositoryImpl
    ): PinCodeRepository


    /**
     * There is one FirebasePushTokenRepository per component, shared by every consumer no matter
     * which entry point injects it.
     */
    @Singleton
    @Binds
    abstract fun provideFirebasePushTokenRepository(
        firebasePushTokenRepository: FirebasePushTokenRepositoryImpl
    ): FirebasePushTokenRepository

    /**
     * TokenRefresherRepository is unscoped, so state kept inside one instance is not visible
     * through another; values that must be shared have to come from a scoped binding or from
     * storage.
     */
    @Binds
    abstract fun provideTokenRefresherRepository(
        tokenRefresherRepository: TokenRefresherRepositoryImpl
    ): TokenRefresherRepository

    /**
     * UserActivityWatcher is scoped, so every activity that injects it works with the same watcher
     * instance.
     */
    @Singleton
    @Binds
    abstract fun provideUserActivityWatcher(
        userActivityWatcher: UserActivityWatcherImpl
    ): UserActivityWatcher


    /**
     * RegisterKeyRepository is kept as one instance per component, unlike RegisterRepository
     * above, which is unscoped.
     */
    @Singleton
    @Binds
    abstract fun provideRegisterKeyRepository(registerKeyRepository: RegisterKeyRepositoryImpl): RegisterKeyRepository

    @Binds
    @Singleton
    abstract fun provideSessionManager(sessionManagerImpl: SessionManagerImpl): SessionManager
}
