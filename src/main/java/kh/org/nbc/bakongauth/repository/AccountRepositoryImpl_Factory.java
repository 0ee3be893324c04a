/*
 * Builds AccountRepositoryImpl objects whose only dependency is SecureStorage. The stored provider
 * is asked for storage on each get(), and newInstance constructs a new repository around it.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  public AccountRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // A new repository is created for every get(), even when the provider returns the same storage
    // object.
    return newInstance(secureStorageProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider) {
    return new AccountRepositoryImpl_Factory(secureStorageProvider);
  }

  public static AccountRepositoryImpl newInstance(SecureStorage secureStorage) {
    return new AccountRepositoryImpl(secureStorage);
  }
}
