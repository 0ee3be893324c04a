/*
 * Keeps one Provider for each injected field of a NewPinCodeActivity and, in injectMembers, writes
 * a value from each into it. Three go through BaseActivity_MembersInjector, then appConfig and
 * viewModel go through this class's static setters, which other code may call on their own.
 */
package kh.org.nbc.bakongauth.view.activity.pincode;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

/**
 * Fills the injected fields of a NewPinCodeActivity: three from BaseActivity, then its own.
 */
public final class NewPinCodeActivity_MembersInjector implements MembersInjector<NewPinCodeActivity> {
  /**
   * These three feed BaseActivity's setters, in this order, in injectMembers.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Typed PinCodeViewModel, not a type named after this activity; the viewModel field must accept
   * a PinCodeViewModel for injectViewModel to compile.
   */
  private final Provider<PinCodeViewModel> viewModelProvider;

  /**
   * Only stores the Providers; none is asked for a value here.
   */
  public NewPinCodeActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PinCodeViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.appConfigProvider = appConfigProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Takes the same five Providers in constructor order; swapping two of different types fails to
   * compile.
   */
  public static MembersInjector<NewPinCodeActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PinCodeViewModel> viewModelProvider) {
    return new NewPinCodeActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, appConfigProvider, viewModelProvider);
  }

  /**
   * Base fields first, own fields last; a Provider that throws leaves every field after it unset.
   */
  @Override
  public void injectMembers(NewPinCodeActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct write, so appConfig must not be private to NewPinCodeActivity.
   */
  public static void injectAppConfig(NewPinCodeActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectViewModel(NewPinCodeActivity instance, PinCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
