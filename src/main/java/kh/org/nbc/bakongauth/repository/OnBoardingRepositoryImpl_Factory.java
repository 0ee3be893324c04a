/*
 * Builds OnBoardingRepositoryImpl objects whose only dependency is SecureStorage. get() asks the
 * stored provider for storage and passes it to newInstance, which constructs a new repository.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class OnBoardingRepositoryImpl_Factory implements Factory<OnBoardingRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  public OnBoardingRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public OnBoardingRepositoryImpl get() {
    // Storage is resolved lazily here, once per get(), rather than when the factory is created.
    return newInstance(secureStorageProvider.get());
  }

  public static OnBoardingRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider) {
    return new OnBoardingRepositoryImpl_Factory(secureStorageProvider);
  }

  /**
   * This is the sole call site of the repository constructor; get() and any direct callers both go
   * through it.
   */
  public static OnBoardingRepositoryImpl newInstance(SecureStorage secureStorage) {
    return new OnBoardingRepositoryImpl(secureStorage);
  }
}
