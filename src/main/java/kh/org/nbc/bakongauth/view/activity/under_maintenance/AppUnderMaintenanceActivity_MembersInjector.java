/*
 * Fills the injectable fields of an AppUnderMaintenanceActivity. Three providers serve fields
 * declared for the shared base activity, and those fields are written through
 * BaseActivity_MembersInjector's static setters. The fourth provider serves the activity's own
 * AppUnderMaintenanceViewModel, which injectViewModel here writes. The constructor and create only
 * store the providers, so nothing is resolved until injectMembers runs.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUnderMaintenanceActivity_MembersInjector implements MembersInjector<AppUnderMaintenanceActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  // Supplies the base activity's view model, a different type from the screen-specific
  // AppUnderMaintenanceViewModel held in viewModelProvider.
  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<AppUnderMaintenanceViewModel> viewModelProvider;

  public AppUnderMaintenanceActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AppUnderMaintenanceViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AppUnderMaintenanceActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<AppUnderMaintenanceViewModel> viewModelProvider) {
    return new AppUnderMaintenanceActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AppUnderMaintenanceActivity instance) {
    // Base-class fields are filled before the subclass's own field. If a provider throws partway
    // through, fields set by earlier lines stay set and later ones are left untouched.
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AppUnderMaintenanceActivity instance,
      AppUnderMaintenanceViewModel viewModel) {
    // Because this is a direct assignment from another class, the viewModel field cannot be
    // private and must be visible within this package.
    instance.viewModel = viewModel;
  }
}
