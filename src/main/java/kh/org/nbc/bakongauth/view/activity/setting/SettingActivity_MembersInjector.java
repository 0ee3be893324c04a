/*
 * Fills the injected fields of a SettingActivity from nine providers. injectMembers works down the
 * class chain, first setting three BaseActivity fields, one InsuranceBaseActivity field and one
 * AuthorisedBaseActivity field through those classes' injectors. It then sets four fields declared
 * on SettingActivity itself. The public static inject methods let other code set a single field
 * without providers, the same way this class reuses the base injectors.
 */
package kh.org.nbc.bakongauth.view.activity.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractor;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.AuthorisedBaseViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivityViewModel;
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.base.UserActivityWatcher;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;

/**
 * Holds only providers, so nothing is resolved until injectMembers runs; one injector can serve
 * any number of SettingActivity instances.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  private final Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider;

  private final Provider<SettingViewModel> viewModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FileProviderInteractor> fileProviderInteractorProvider;

  /**
   * Stores all nine providers without checking them; a null one fails only at its get call inside
   * injectMembers, after the fields before it have been set.
   */
  public SettingActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider,
      Provider<SettingViewModel> viewModelProvider, Provider<AppConfig> appConfigProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FileProviderInteractor> fileProviderInteractorProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
    this.authorisedBaseViewModelProvider = authorisedBaseViewModelProvider;
    this.viewModelProvider = viewModelProvider;
    this.appConfigProvider = appConfigProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fileProviderInteractorProvider = fileProviderInteractorProvider;
  }

  /**
   * Static entry with the constructor's parameter order, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider,
      Provider<SettingViewModel> viewModelProvider, Provider<AppConfig> appConfigProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FileProviderInteractor> fileProviderInteractorProvider) {
    return new SettingActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider, authorisedBaseViewModelProvider, viewModelProvider, appConfigProvider, profileRepositoryProvider, fileProviderInteractorProvider);
  }

  /**
   * The order follows the base classes: BaseActivity fields first, then InsuranceBaseActivity,
   * then AuthorisedBaseActivity, then SettingActivity's own fields. If a provider throws partway,
   * the fields already assigned stay set and the remaining ones stay as they were. Each provider
   * is asked once per call, so whether two activities share, for example, the same
   * ProfileRepository depends on how that provider is bound.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
    // Of the three activity injectors in this package set, only this one sets an
    // AuthorisedBaseViewModel.
    AuthorisedBaseActivity_MembersInjector.injectAuthorisedBaseViewModel(instance, authorisedBaseViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectFileProviderInteractor(instance, fileProviderInteractorProvider.get());
  }

  /**
   * Direct field writes like this one need SettingActivity's fields to be visible within the
   * package; none of these setters checks for null.
   */
  public static void injectViewModel(SettingActivity instance, SettingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppConfig(SettingActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectProfileRepository(SettingActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * This is the last field written by injectMembers, so it stays unset if any earlier provider
   * threw.
   */
  public static void injectFileProviderInteractor(SettingActivity instance,
      FileProviderInteractor fileProviderInteractor) {
    instance.fileProviderInteractor = fileProviderInteractor;
  }
}
