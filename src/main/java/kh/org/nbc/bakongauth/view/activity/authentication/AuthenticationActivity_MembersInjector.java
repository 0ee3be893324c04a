/*
 * Fills the injectable fields of an AuthenticationActivity that already exists. It first sets the
 * three fields inherited from the base activity through BaseActivity_MembersInjector's static
 * setters, then sets the activity's own viewModel. It keeps one provider per field, resolves each
 * one once per injectMembers call, and assigns the results in a fixed order.
 */
package kh.org.nbc.bakongauth.view.activity.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  /**
   * This provider feeds only the subclass's own viewModel field. The base view model comes from
   * viewModelActivityProvider.
   */
  private final Provider<AuthenticationViewModel> viewModelProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AuthenticationViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AuthenticationViewModel> viewModelProvider) {
    // Argument order must match the constructor. Two of the providers yield different view model
    // types, so a swap would be a type error, not a silent mix-up.
    return new AuthenticationActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Base-class fields are filled first, then the subclass field, matching the class hierarchy.
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthenticationActivity instance,
      AuthenticationViewModel viewModel) {
    // The field is assigned directly from this class in the same package, so it cannot be private.
    instance.viewModel = viewModel;
  }
}
