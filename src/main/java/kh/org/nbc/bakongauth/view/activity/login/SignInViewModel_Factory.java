/*
 * Builds SignInViewModel objects for Dagger from three providers: RxSchedulers,
 * PhoneVerificationRepository and AuthenticationRepository. get() resolves them in that order and
 * passes the values to newInstance, which is the only place here that calls the SignInViewModel
 * constructor. The same three-argument order runs through the constructor, create, get and
 * newInstance.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.AuthenticationRepository;
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
    private final Provider<RxSchedulers> rxSchedulersProvider;

    private final Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public SignInViewModel_Factory(Provider<RxSchedulers> rxSchedulersProvider,
                            Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
                            Provider<AuthenticationRepository> authenticationRepositoryProvider){
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.phoneVerificationRepositoryProvider = phoneVerificationRepositoryProvider;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    /**
     * Every call resolves all three providers again and returns a new view model; a provider that
     * throws stops creation before the constructor runs.
     */
    @Override
    public SignInViewModel get() {
        return newInstance(rxSchedulersProvider.get(),
                phoneVerificationRepositoryProvider.get(),
                authenticationRepositoryProvider.get());
    }

    public static SignInViewModel_Factory create(Provider<RxSchedulers> rxSchedulersProvider,
                                                 Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
                                                 Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new SignInViewModel_Factory(rxSchedulersProvider,
                phoneVerificationRepositoryProvider,
                authenticationRepositoryProvider);
    }

    /**
     * Static, value-based entry point that forwards the three arguments unchanged, so a view model
     * can be built without providers.
     */
    public static SignInViewModel newInstance(RxSchedulers rxSchedulers,
                                              PhoneVerificationRepository phoneVerificationRepository,
                                              AuthenticationRepository authenticationRepository) {
        return new SignInViewModel(rxSchedulers, phoneVerificationRepository, authenticationRepository);
    }
}
