/*
 * Sets the injected fields of a ScanQrActivity from four providers. injectMembers fills the three
 * BaseActivity fields through BaseActivity_MembersInjector, then the activity's own view model
 * through injectViewModel. Unlike the registration and setting injectors, it has no insurance or
 * authorised base step.
 */
package kh.org.nbc.bakongauth.view.activity.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class ScanQrActivity_MembersInjector implements MembersInjector<ScanQrActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<ScanQrViewModel> viewModelProvider;

  /**
   * Keeps providers rather than values, so the same injector can be reused for each activity;
   * nulls are not checked here and only surface when injectMembers runs.
   */
  public ScanQrActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ScanQrViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScanQrActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ScanQrViewModel> viewModelProvider) {
    return new ScanQrActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, viewModelProvider);
  }

  /**
   * Base fields go first and the subclass view model goes last; an exception from one provider
   * leaves the earlier fields assigned and the rest untouched.
   */
  @Override
  public void injectMembers(ScanQrActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check, so other code in this package
   * can set it too.
   */
  public static void injectViewModel(ScanQrActivity instance, ScanQrViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
