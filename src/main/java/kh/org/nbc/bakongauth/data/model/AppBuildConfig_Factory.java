/*
 * Lets Dagger build AppBuildConfig from a Context and a SecureStorage. The instance form holds the
 * two providers and asks both on each get call, so every get makes a new AppBuildConfig; create
 * wraps given providers, and newInstance skips providers and passes ready values straight to the
 * constructor.
 */
package kh.org.nbc.bakongauth.data.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class AppBuildConfig_Factory implements Factory<AppBuildConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public AppBuildConfig_Factory(Provider<Context> contextProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.contextProvider = contextProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public AppBuildConfig get() {
    return newInstance(contextProvider.get(), secureStorageProvider.get());
  }

  public static AppBuildConfig_Factory create(Provider<Context> contextProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new AppBuildConfig_Factory(contextProvider, secureStorageProvider);
  }

  public static AppBuildConfig newInstance(Context context, SecureStorage secureStorage) {
    return new AppBuildConfig(context, secureStorage);
  }
}
