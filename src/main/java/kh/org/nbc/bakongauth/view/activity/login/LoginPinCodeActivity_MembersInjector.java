/*
 * Fills the injectable fields of a LoginPinCodeActivity from six Dagger providers. The constructor
 * or create stores the providers, and each later injectMembers call asks every provider for a
 * value and passes it to a small setter. The first three values go through
 * BaseActivity_MembersInjector, so the fields the activity gets from its base class are set before
 * its own view model, AppConfig and ProfileRepository. The static inject methods can also be
 * called on their own to set a single field without any provider.
 */
package kh.org.nbc.bakongauth.view.activity.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class LoginPinCodeActivity_MembersInjector implements MembersInjector<LoginPinCodeActivity> {
    /**
     * Providers are held rather than values, so nothing is fetched when this injector is built;
     * every injectMembers call fetches each dependency again.
     */
    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    private final Provider<UserActivityWatcher> userActivityWatcherProvider;

    private final Provider<BaseActivityViewModel> viewModelActivityProvider;

    private final Provider<LoginPinCodeViewModel> viewModelProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Arguments are positional and must follow the same order create passes them in; all six types
     * differ, so a swapped pair would not type-check.
     */
    public LoginPinCodeActivity_MembersInjector(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                                Provider<UserActivityWatcher> userActivityWatcherProvider,
                                                Provider<BaseActivityViewModel> viewModelActivityProvider,
                                                Provider<LoginPinCodeViewModel> viewModelProvider,
                                                Provider<AppConfig> appConfigProvider,
                                                Provider<ProfileRepository> profileRepositoryProvider) {
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
        this.userActivityWatcherProvider = userActivityWatcherProvider;
        this.viewModelActivityProvider = viewModelActivityProvider;
        this.viewModelProvider = viewModelProvider;
        this.appConfigProvider = appConfigProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Only wraps the constructor, giving callers a MembersInjector-typed handle without naming
     * this class.
     */
    public static MembersInjector<LoginPinCodeActivity> create(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
                                                               Provider<UserActivityWatcher> userActivityWatcherProvider,
                                                               Provider<BaseActivityViewModel> viewModelActivityProvider,
                                                               Provider<LoginPinCodeViewModel> viewModelProvider,
                                                               Provider<AppConfig> appConfigProvider,
                                                               Provider<ProfileRepository> profileRepositoryProvider) {
        return new LoginPinCodeActivity_MembersInjector(accessTokenRepositoryProvider,
                userActivityWatcherProvider,
                viewModelActivityProvider,
                viewModelProvider,
                appConfigProvider,
                profileRepositoryProvider);
    }

    @Override
    public void injectMembers(LoginPinCodeActivity instance) {
        // Inherited fields are filled first through the base class's injector, then this class's
        // own three; each provider's get() runs once per call, and its result, null included, is
        // assigned with no check.
        BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
        BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
        BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
    }

    /**
     * Assigns the field directly, so LoginPinCodeActivity.viewModel must not be private; calling
     * this again replaces any earlier value.
     */
    public static void injectViewModel(LoginPinCodeActivity instance, LoginPinCodeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAppConfig(LoginPinCodeActivity instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * Same direct assignment as the other setters, keyed only on the ProfileRepository type.
     */
    public static void injectProfileRepository(LoginPinCodeActivity instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
