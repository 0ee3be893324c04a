/*
 * Keeps one Provider for each injected field of an EmptyMainActivity and, in injectMembers, takes
 * a value from each and writes it into the activity. Fields that ancestor classes declare are
 * written through those classes' own injectors, BaseActivity_MembersInjector and
 * InsuranceBaseActivity_MembersInjector, so each assignment stays beside the class that declares
 * the field. The static setters let other code fill this class's own two fields one at a time.
 */
package kh.org.nbc.bakongauth.view.activity.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;

/**
 * Fills the injected fields of an EmptyMainActivity: those of BaseActivity and InsuranceBaseActivity,
 * then its own.
 */
public final class EmptyMainActivity_MembersInjector implements MembersInjector<EmptyMainActivity> {
  /**
   * These three feed the BaseActivity setters, and insuranceBaseViewModelProvider feeds the
   * InsuranceBaseActivity one; get() is called on each once per injectMembers call.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  /**
   * Only these last two feed fields that EmptyMainActivity declares itself.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EmptyMainViewModel> viewModelProvider;

  /**
   * Only stores the Providers; no get() runs until injectMembers, so building the injector obtains
   * no dependency.
   */
  public EmptyMainActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EmptyMainViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Takes the same six Providers in the same order as the constructor; since each has its own type
   * argument, passing two of them swapped fails to compile.
   */
  public static MembersInjector<EmptyMainActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EmptyMainViewModel> viewModelProvider) {
    return new EmptyMainActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider, appConfigProvider, viewModelProvider);
  }

  /**
   * Base-most class first, own fields last; each value is fetched just before it is written, so if
   * a Provider throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(EmptyMainActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so appConfig must not be private to EmptyMainActivity.
   */
  public static void injectAppConfig(EmptyMainActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectViewModel(EmptyMainActivity instance, EmptyMainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
