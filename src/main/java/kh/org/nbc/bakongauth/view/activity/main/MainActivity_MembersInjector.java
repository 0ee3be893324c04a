/*
 * Keeps one Provider for each injected field of a MainActivity and, in injectMembers, takes a
 * value from each and writes it in. The ancestor levels are BaseActivity, InsuranceBaseActivity
 * and AuthorisedBaseActivity; their fields go through each level's own injector, so each
 * assignment stays with the declaring class. Of the seven Providers, only appConfigProvider and
 * viewModelProvider feed fields this class declares, and the static setters fill those two without
 * a Provider.
 */
package kh.org.nbc.bakongauth.view.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;

/**
 * Fills the injected fields of a MainActivity across its three ancestor levels, then its own.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Three Providers for BaseActivity's fields, handed to BaseActivity_MembersInjector in
   * injectMembers.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  /**
   * Feeds InsuranceBaseActivity's level, the second of the three.
   */
  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  /**
   * Feeds AuthorisedBaseActivity's level, which is written after the insurance one.
   */
  private final Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Typed MainViewModel, unlike viewModelActivityProvider, which holds the BaseActivityViewModel
   * that the base level receives.
   */
  private final Provider<MainViewModel> viewModelProvider;

  /**
   * Only stores the seven Providers; none is asked for a value until injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<MainViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
    this.authorisedBaseViewModelProvider = authorisedBaseViewModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Takes the same seven Providers in constructor order; swapping two of them fails to compile,
   * since each has a different type argument.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<MainViewModel> viewModelProvider) {
    return new MainActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider, authorisedBaseViewModelProvider, appConfigProvider, viewModelProvider);
  }

  /**
   * Writes base-most first: BaseActivity's three fields, then InsuranceBaseActivity, then
   * AuthorisedBaseActivity, then this class's two. A Provider that throws stops the run and leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
    AuthorisedBaseActivity_MembersInjector.injectAuthorisedBaseViewModel(instance, authorisedBaseViewModelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A direct write like this needs the field not to be private to MainActivity.
   */
  public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
