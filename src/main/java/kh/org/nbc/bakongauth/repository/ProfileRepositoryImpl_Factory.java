/*
 * Supplies ProfileRepositoryImpl objects to Dagger. Each one is given two stores: a
 * SecureStorageProfile and a StorageProfile. On each call, get() resolves both providers and
 * passes the results to newInstance, which builds a new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorageProfile;
import kh.org.nbc.bakongauth.data.storage.StorageProfile;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<SecureStorageProfile> secureStorageProfileProvider;

  private final Provider<StorageProfile> storageProfileProvider;

  public ProfileRepositoryImpl_Factory(
      Provider<SecureStorageProfile> secureStorageProfileProvider,
      Provider<StorageProfile> storageProfileProvider) {
    this.secureStorageProfileProvider = secureStorageProfileProvider;
    this.storageProfileProvider = storageProfileProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Providers are read left to right, secure store first. Their order matches the parameter
    // order of newInstance and of the repository constructor, so adding a dependency means keeping
    // all three in step.
    return newInstance(secureStorageProfileProvider.get(), storageProfileProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<SecureStorageProfile> secureStorageProfileProvider,
      Provider<StorageProfile> storageProfileProvider) {
    return new ProfileRepositoryImpl_Factory(secureStorageProfileProvider, storageProfileProvider);
  }

  public static ProfileRepositoryImpl newInstance(SecureStorageProfile secureStorageProfile,
      StorageProfile storageProfile) {
    // Both arguments are forwarded unchanged. Any null handling is left to the repository
    // constructor.
    return new ProfileRepositoryImpl(secureStorageProfile, storageProfile);
  }
}
