/*
 * Fills the injectable fields of a CompanyOwnerActivity. The three fields it shares with its base
 * activity are set through the static helpers on BaseActivity_MembersInjector, and then its own
 * profile repository, file provider interactor and view model are written directly. Each
 * dependency is pulled from its Provider only when injectMembers runs, so whether instances are
 * shared or fresh is decided by how those providers are bound. The static inject methods let other
 * code set a single field without building this injector.
 */
package kh.org.nbc.bakongauth.view.activity.company_owner;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.interceptor.FileProviderInteractor;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;

public final class CompanyOwnerActivity_MembersInjector implements MembersInjector<CompanyOwnerActivity> {
  /**
   * Providers are held rather than values, so no dependency is created until injection time, and
   * each provider is asked once per injectMembers call.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FileProviderInteractor> fileProviderInteractorProvider;

  private final Provider<CompanyOwnerViewModel> viewModelProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public CompanyOwnerActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FileProviderInteractor> fileProviderInteractorProvider,
      Provider<CompanyOwnerViewModel> viewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fileProviderInteractorProvider = fileProviderInteractorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point that Dagger uses to obtain the injector through the MembersInjector
   * interface; it just forwards to the constructor in the same argument order.
   */
  public static MembersInjector<CompanyOwnerActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FileProviderInteractor> fileProviderInteractorProvider,
      Provider<CompanyOwnerViewModel> viewModelProvider) {
    return new CompanyOwnerActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, profileRepositoryProvider, fileProviderInteractorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CompanyOwnerActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectFileProviderInteractor(instance, fileProviderInteractorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the activity field must be visible from this package. The
   * value, including null, is stored exactly as passed.
   */
  public static void injectProfileRepository(CompanyOwnerActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectFileProviderInteractor(CompanyOwnerActivity instance,
      FileProviderInteractor fileProviderInteractor) {
    instance.fileProviderInteractor = fileProviderInteractor;
  }

  public static void injectViewModel(CompanyOwnerActivity instance, CompanyOwnerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
