/*
 * Builds PhoneVerificationViewModel objects for Dagger: get() resolves the repository and
 * RxSchedulers providers, in that order, and passes the values to newInstance, which calls the
 * view model constructor.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository;

public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {
    private final Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;

    private final Provider<RxSchedulers> rxSchedulersProvider;

    public PhoneVerificationViewModel_Factory(Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
                                       Provider<RxSchedulers> rxSchedulersProvider) {
        this.phoneVerificationRepositoryProvider = phoneVerificationRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    /**
     * Asks both providers on every call, so each get() builds a new view model.
     */
    @Override
    public PhoneVerificationViewModel get() {
        return newInstance(phoneVerificationRepositoryProvider.get(),
                rxSchedulersProvider.get());
    }

    public static PhoneVerificationViewModel_Factory create(Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
                                                            Provider<RxSchedulers> rxSchedulersProvider) {
        return new PhoneVerificationViewModel_Factory(phoneVerificationRepositoryProvider, rxSchedulersProvider);
    }

    /**
     * Lets callers that already have both values build the view model without any provider.
     */
    public static PhoneVerificationViewModel newInstance(PhoneVerificationRepository phoneVerificationRepository, RxSchedulers rxSchedulers) {
        return new PhoneVerificationViewModel(phoneVerificationRepository, rxSchedulers);
    }
}
