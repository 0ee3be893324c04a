/*
 * Assigns the three injectable fields of a BaseActivity: its access token repository, user
 * activity watcher and view model. injectMembers fetches one value per provider and passes each to
 * a public static setter. Subclass injectors such as AuthorisedBaseActivity_MembersInjector call
 * those setters directly, so the base fields are filled the same way in subclasses.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  public BaseActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider) {
    return new BaseActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The three fields do not depend on one another. The order matters only in that a provider
    // that throws leaves the later fields unset.
    injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    injectViewModelActivity(instance, viewModelActivityProvider.get());
  }

  /**
   * Each setter writes one field directly and does nothing else. These fields must stay
   * non-private for this class to compile.
   */
  public static void injectAccessTokenRepository(BaseActivity instance,
      AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }

  public static void injectUserActivityWatcher(BaseActivity instance,
      UserActivityWatcher userActivityWatcher) {
    instance.userActivityWatcher = userActivityWatcher;
  }

  public static void injectViewModelActivity(BaseActivity instance,
      BaseActivityViewModel viewModelActivity) {
    instance.viewModelActivity = viewModelActivity;
  }
}
