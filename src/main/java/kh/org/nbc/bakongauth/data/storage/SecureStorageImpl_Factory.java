/*
 * Lets Dagger build SecureStorageImpl from a Storage and a SecureCipher. get asks both providers
 * afresh on each call and passes them to newInstance, so the Storage bound here decides where the
 * encrypted values are kept; create only wraps the two providers.
 */
package kh.org.nbc.bakongauth.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStorageImpl_Factory implements Factory<SecureStorageImpl> {
  private final Provider<Storage> storageProvider;

  private final Provider<SecureCipher> secureCipherProvider;

  public SecureStorageImpl_Factory(Provider<Storage> storageProvider,
      Provider<SecureCipher> secureCipherProvider) {
    this.storageProvider = storageProvider;
    this.secureCipherProvider = secureCipherProvider;
  }

  @Override
  public SecureStorageImpl get() {
    return newInstance(storageProvider.get(), secureCipherProvider.get());
  }

  public static SecureStorageImpl_Factory create(Provider<Storage> storageProvider,
      Provider<SecureCipher> secureCipherProvider) {
    return new SecureStorageImpl_Factory(storageProvider, secureCipherProvider);
  }

  public static SecureStorageImpl newInstance(Storage storage, SecureCipher secureCipher) {
    return new SecureStorageImpl(storage, secureCipher);
  }
}
