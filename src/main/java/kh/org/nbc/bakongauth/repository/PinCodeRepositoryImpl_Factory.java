/*
 * Supplies PinCodeRepositoryImpl objects to Dagger, backed by SecureStorage. get() resolves the
 * storage through its provider on each call and hands it to newInstance. That means every call
 * builds a new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class PinCodeRepositoryImpl_Factory implements Factory<PinCodeRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  public PinCodeRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public PinCodeRepositoryImpl get() {
    // Whether successive repositories share one SecureStorage depends on how the storage binding
    // is scoped, not on this factory.
    return newInstance(secureStorageProvider.get());
  }

  public static PinCodeRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider) {
    return new PinCodeRepositoryImpl_Factory(secureStorageProvider);
  }

  public static PinCodeRepositoryImpl newInstance(SecureStorage secureStorage) {
    return new PinCodeRepositoryImpl(secureStorage);
  }
}
