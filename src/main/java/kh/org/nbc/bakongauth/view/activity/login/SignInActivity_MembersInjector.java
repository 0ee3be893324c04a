/*
 * Fills the injectable fields of a SignInActivity from seven Dagger providers. injectMembers works
 * from the top of the class chain down: three fields through BaseActivity_MembersInjector, one
 * through InsuranceBaseActivity_MembersInjector, then the activity's own view model, AppConfig and
 * AccountRepository through the static setters here. That order implies SignInActivity inherits
 * from an insurance base activity that itself carries the base activity's fields. Each provider is
 * read once per injectMembers call, and the static setters can also set one field on their own.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    private final Provider<UserActivityWatcher> userActivityWatcherProvider;

    private final Provider<BaseActivityViewModel> viewModelActivityProvider;

    /**
     * Feeds the field owned by the insurance base class, kept apart from this class's own
     * SignInViewModel provider below.
     */
    private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

    private final Provider<SignInViewModel> viewModelProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Parameters are positional and follow create's order; the seven types all differ, so a
     * swapped pair would not type-check.
     */
    public SignInActivity_MembersInjector(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                   Provider<UserActivityWatcher> userActivityWatcherProvider,
                                   Provider<BaseActivityViewModel> viewModelActivityProvider,
                                   Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
                                   Provider<SignInViewModel> viewModelProvider,
                                   Provider<AppConfig> appConfigProvider,
                                   Provider<AccountRepository> accountRepositoryProvider) {
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
        this.userActivityWatcherProvider = userActivityWatcherProvider;
        this.viewModelActivityProvider = viewModelActivityProvider;
        this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
        this.viewModelProvider = viewModelProvider;
        this.appConfigProvider = appConfigProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    /**
     * Plain wrapper around the constructor that returns the instance through the MembersInjector
     * interface.
     */
    public static MembersInjector<SignInActivity> create(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                                         Provider<UserActivityWatcher> userActivityWatcherProvider,
                                                         Provider<BaseActivityViewModel> viewModelActivityProvider,
                                                         Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
                                                         Provider<SignInViewModel> viewModelProvider,
                                                         Provider<AppConfig> appConfigProvider,
                                                         Provider<AccountRepository> accountRepositoryProvider) {
        return new SignInActivity_MembersInjector(accessTokenRepositoryProvider,
                userActivityWatcherProvider,
                viewModelActivityProvider,
                insuranceBaseViewModelProvider,
                viewModelProvider,
                appConfigProvider,
                accountRepositoryProvider);
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        // Base fields first, then the insurance layer, then this class's own; any value a provider
        // returns, null included, is assigned without a check.
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
        // Delegates to the insurance base class's injector so that layer's field is set the same
        // way as for its other subclasses.
        InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }

    /**
     * Direct field write, so SignInActivity.viewModel must not be private; a second call replaces
     * the first value.
     */
    public static void injectViewModel(SignInActivity instance, SignInViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAppConfig(SignInActivity instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * Same direct write for accountRepository, the last field injectMembers sets.
     */
    public static void injectAccountRepository(SignInActivity instance, AccountRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
