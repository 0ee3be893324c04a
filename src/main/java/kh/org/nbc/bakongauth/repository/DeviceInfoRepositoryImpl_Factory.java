/*
 * Builds DeviceInfoRepositoryImpl objects from secure storage and the app configuration. The
 * constructor stores both providers. Each get() resolves them and passes the results to
 * newInstance, which calls the repository constructor.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DeviceInfoRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider,
      Provider<AppConfig> appConfigProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    // Storage is resolved before config, matching the constructor's parameter order; neither
    // result is cached here, so both providers are called on every get().
    return newInstance(secureStorageProvider.get(), appConfigProvider.get());
  }

  public static DeviceInfoRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider, Provider<AppConfig> appConfigProvider) {
    return new DeviceInfoRepositoryImpl_Factory(secureStorageProvider, appConfigProvider);
  }

  /**
   * This is the only place the repository constructor is called; get() delegates to it.
   */
  public static DeviceInfoRepositoryImpl newInstance(SecureStorage secureStorage,
      AppConfig appConfig) {
    return new DeviceInfoRepositoryImpl(secureStorage, appConfig);
  }
}
