/*
 * Builds CompanyOwnerViewModel instances. get() resolves the ProfileRepository provider and hands
 * the result to newInstance, which calls the constructor. newInstance also lets callers build the
 * view model from a repository they already hold, without any provider.
 */
package kh.org.nbc.bakongauth.view.activity.company_owner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.ProfileRepository;

public final class CompanyOwnerViewModel_Factory implements Factory<CompanyOwnerViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CompanyOwnerViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CompanyOwnerViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static CompanyOwnerViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CompanyOwnerViewModel_Factory(profileRepositoryProvider);
  }

  public static CompanyOwnerViewModel newInstance(ProfileRepository profileRepository) {
    return new CompanyOwnerViewModel(profileRepository);
  }
}
