/*
 * Fills the injectable fields of an InsuranceBaseActivity. The three base-activity fields are set
 * through BaseActivity_MembersInjector's static helpers, and then the activity's
 * InsuranceBaseViewModel field is assigned. Each dependency is taken from its Provider only when
 * injectMembers runs.
 */
package kh.org.nbc.bakongauth.view.activity.insurance;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class InsuranceBaseActivity_MembersInjector implements MembersInjector<InsuranceBaseActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  /**
   * The view model provider is kept separate from viewModelActivityProvider, so the activity ends
   * up with two view model references: the base one and the insurance one.
   */
  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  public InsuranceBaseActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
  }

  public static MembersInjector<InsuranceBaseActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider) {
    return new InsuranceBaseActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider);
  }

  /**
   * The base fields are set before the insurance view model. Each call invokes every provider
   * once, and a repeated call overwrites the earlier values.
   */
  @Override
  public void injectMembers(InsuranceBaseActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
  }

  /**
   * A plain field assignment with no checks. It is public and static so that the insurance field
   * can be set on its own without an injector instance.
   */
  public static void injectInsuranceBaseViewModel(InsuranceBaseActivity instance,
      InsuranceBaseViewModel insuranceBaseViewModel) {
    instance.insuranceBaseViewModel = insuranceBaseViewModel;
  }
}
