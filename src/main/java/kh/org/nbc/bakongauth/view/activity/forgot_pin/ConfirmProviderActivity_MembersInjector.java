/*
 * Fills the injectable fields of a ConfirmProviderActivity. The access token repository, user
 * activity watcher and base view model are set through BaseActivity_MembersInjector, and then the
 * activity's own ConfirmProviderViewModel is assigned. Each value comes from its Provider at the
 * moment injectMembers runs.
 */
package kh.org.nbc.bakongauth.view.activity.forgot_pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class ConfirmProviderActivity_MembersInjector implements MembersInjector<ConfirmProviderActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  /**
   * This is the only dependency specific to this activity; the other three providers feed fields
   * declared on the base activity.
   */
  private final Provider<ConfirmProviderViewModel> viewModelProvider;

  public ConfirmProviderActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ConfirmProviderViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmProviderActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ConfirmProviderViewModel> viewModelProvider) {
    return new ConfirmProviderActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, viewModelProvider);
  }

  /**
   * The base fields are injected first and the view model last. Each call asks every provider
   * again, so a second injection replaces all four references.
   */
  @Override
  public void injectMembers(ConfirmProviderActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly without checks, so a null view model is stored as is and only fails
   * when the activity uses it.
   */
  public static void injectViewModel(ConfirmProviderActivity instance,
      ConfirmProviderViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
