/*
 * Builds AccessTokenRepositoryImpl objects from three providers: secure storage, plain storage and
 * a token refresher repository. The constructor only keeps the providers. get() resolves each one
 * in turn and passes the three results to newInstance, which calls the repository constructor in
 * the same order. Because the providers are stored and not resolved early, they are asked afresh
 * each time get() runs.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;
import kh.org.nbc.bakongauth.data.storage.Storage;
import kh.org.nbc.bakongauth.view.activity.work.TokenRefresherRepository;

public final class AccessTokenRepositoryImpl_Factory implements Factory<AccessTokenRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<Storage> storageProvider;

  /**
   * The refresher dependency comes from a class in the view.activity.work package, so building
   * this repository also requires that class to be available to the injector.
   */
  private final Provider<TokenRefresherRepository> tokenRefresherRepositoryProvider;

  public AccessTokenRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider,
      Provider<Storage> storageProvider,
      Provider<TokenRefresherRepository> tokenRefresherRepositoryProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.storageProvider = storageProvider;
    this.tokenRefresherRepositoryProvider = tokenRefresherRepositoryProvider;
  }

  @Override
  public AccessTokenRepositoryImpl get() {
    // Secure storage comes first and plain storage second, matching the constructor; both are
    // distinct types, so a swap would fail to compile.
    return newInstance(secureStorageProvider.get(), storageProvider.get(), tokenRefresherRepositoryProvider.get());
  }

  public static AccessTokenRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider, Provider<Storage> storageProvider,
      Provider<TokenRefresherRepository> tokenRefresherRepositoryProvider) {
    return new AccessTokenRepositoryImpl_Factory(secureStorageProvider, storageProvider, tokenRefresherRepositoryProvider);
  }

  /**
   * Callers that already hold all three dependencies can build the repository here without any
   * providers.
   */
  public static AccessTokenRepositoryImpl newInstance(SecureStorage secureStorage, Storage storage,
      TokenRefresherRepository tokenRefresherRepository) {
    return new AccessTokenRepositoryImpl(secureStorage, storage, tokenRefresherRepository);
  }
}
