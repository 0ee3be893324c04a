/*
 * Fills the injected fields of a RegistrationActivity from seven providers. A caller builds the
 * injector once, through create or the constructor, then calls injectMembers for each activity
 * instance. That method pulls one value from each provider and passes the base-class fields to the
 * BaseActivity and InsuranceBaseActivity injectors, then sets the three fields declared on
 * RegistrationActivity itself. The static inject methods are public, so other code can set one of
 * these fields without holding providers.
 */
package kh.org.nbc.bakongauth.view.activity.registration;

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

/**
 * Holds only providers, not values, so one injector can serve many activity instances; nothing is
 * resolved until injectMembers runs.
 */
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  private final Provider<RegistrationViewModel> viewModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores the providers without checking them; a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public RegistrationActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<RegistrationViewModel> viewModelProvider, Provider<AppConfig> appConfigProvider,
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
   * Static entry that takes the same seven providers in the same order as the constructor and
   * returns a new injector, typed as the MembersInjector interface, on every call.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<RegistrationViewModel> viewModelProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RegistrationActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider, viewModelProvider, appConfigProvider, accountRepositoryProvider);
  }

  /**
   * Order matters: the outermost base-class fields are set first, then the InsuranceBaseActivity
   * field, then RegistrationActivity's own fields. If any get call throws, the fields set before
   * it stay set and the later ones stay unset. Each call asks every provider once, so whether two
   * activities share an instance depends on how each provider is bound.
   */
  @Override
  public void injectMembers(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so RegistrationActivity.viewModel must be visible within this
   * package; there is no null check, so passing null leaves the field null.
   */
  public static void injectViewModel(RegistrationActivity instance, RegistrationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppConfig(RegistrationActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAccountRepository(RegistrationActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
