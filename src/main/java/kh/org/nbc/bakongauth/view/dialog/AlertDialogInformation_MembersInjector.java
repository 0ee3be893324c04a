/*
 * Keeps a Provider for each of the two injected fields of an AlertDialogInformation and writes a
 * value from each into it in injectMembers; there is no ancestor injector to call first. The
 * static setters let other code set either field by itself.
 */
package kh.org.nbc.bakongauth.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.ProfileRepository;

/**
 * Fills the two injected fields of an AlertDialogInformation.
 */
public final class AlertDialogInformation_MembersInjector implements MembersInjector<AlertDialogInformation> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AlertDialogInformationViewModel> viewModelProvider;

  /**
   * Only stores the Providers; neither is called until injectMembers.
   */
  public AlertDialogInformation_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AlertDialogInformationViewModel> viewModelProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AlertDialogInformation> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AlertDialogInformationViewModel> viewModelProvider) {
    return new AlertDialogInformation_MembersInjector(profileRepositoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AlertDialogInformation instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct write, so the field must not be private to AlertDialogInformation.
   */
  public static void injectProfileRepository(AlertDialogInformation instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectViewModel(AlertDialogInformation instance, AlertDialogInformationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
