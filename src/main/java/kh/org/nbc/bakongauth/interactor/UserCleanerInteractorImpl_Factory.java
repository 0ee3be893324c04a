/*
 * Builds UserCleanerInteractorImpl from an Android Context and a SecureStorage, both drawn from
 * providers on each get() and passed through newInstance() to the constructor. The factory keeps
 * only the two providers, so each call creates a new interactor over whatever storage instance the
 * provider returns.
 */
package kh.org.nbc.bakongauth.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class UserCleanerInteractorImpl_Factory implements Factory<UserCleanerInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public UserCleanerInteractorImpl_Factory(Provider<Context> contextProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.contextProvider = contextProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public UserCleanerInteractorImpl get() {
    // Context is resolved first, then SecureStorage, matching the constructor's order.
    return newInstance(contextProvider.get(), secureStorageProvider.get());
  }

  public static UserCleanerInteractorImpl_Factory create(Provider<Context> contextProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new UserCleanerInteractorImpl_Factory(contextProvider, secureStorageProvider);
  }

  public static UserCleanerInteractorImpl newInstance(Context context,
      SecureStorage secureStorage) {
    return new UserCleanerInteractorImpl(context, secureStorage);
  }
}
