/*
 * Fills the four injectable fields of a PhoneVerificationActivity from Dagger providers.
 * injectMembers first sets the three fields owned by the base activity through
 * BaseActivity_MembersInjector, then the activity's own PhoneVerificationViewModel through the
 * static injectViewModel setter.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class PhoneVerificationActivity_MembersInjector implements MembersInjector<PhoneVerificationActivity> {
    /**
     * Held as providers so each injectMembers call fetches a current value instead of one captured
     * when the injector was built.
     */
    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    private final Provider<UserActivityWatcher> userActivityWatcherProvider;

    private final Provider<BaseActivityViewModel> viewModelActivityProvider;

    private final Provider<PhoneVerificationViewModel> viewModelProvider;

    /**
     * Order of the four parameters matches create; all types differ, so a swapped pair would not
     * type-check.
     */
    public PhoneVerificationActivity_MembersInjector(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                                     Provider<UserActivityWatcher> userActivityWatcherProvider,
                                                     Provider<BaseActivityViewModel> viewModelActivityProvider,
                                                     Provider<PhoneVerificationViewModel> viewModelProvider) {
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
        this.userActivityWatcherProvider = userActivityWatcherProvider;
        this.viewModelActivityProvider = viewModelActivityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PhoneVerificationActivity> create(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                                                    Provider<UserActivityWatcher> userActivityWatcherProvider,
                                                                    Provider<BaseActivityViewModel> viewModelActivityProvider,
                                                                    Provider<PhoneVerificationViewModel> viewModelProvider) {
        return new PhoneVerificationActivity_MembersInjector(accessTokenRepositoryProvider,
                userActivityWatcherProvider,
                viewModelActivityProvider,
                viewModelProvider);
    }

    @Override
    public void injectMembers(PhoneVerificationActivity instance) {
        // Base-class fields go first and the subclass's view model last; a null from any provider
        // is assigned without a check.
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the field directly, which requires PhoneVerificationActivity.viewModel to be visible
     * from this package; repeated calls overwrite the earlier value.
     */
    public static void injectViewModel(PhoneVerificationActivity instance, PhoneVerificationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
