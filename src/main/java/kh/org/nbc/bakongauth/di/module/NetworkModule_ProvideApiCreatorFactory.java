/*
 * Dagger factory for NetworkApiCreator. It stores providers for the OkHttpClient, AppConfig and
 * SessionConverterFactory inputs. get pulls one value from each and forwards them to
 * NetworkModule.provideApiCreator. checkNotNullFromProvides turns a null result into an exception
 * instead of injecting null.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.data.network.NetworkApiCreator;
import kh.org.nbc.bakongauth.data.network.SessionConverterFactory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiCreatorFactory implements Factory<NetworkApiCreator> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionConverterFactory> factoryProvider;

  public NetworkModule_ProvideApiCreatorFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionConverterFactory> factoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * get does no caching itself; every call asks each provider again and builds a new Retrofit and
   * creator.
   */
  @Override
  public NetworkApiCreator get() {
    return provideApiCreator(okHttpClientProvider.get(), appConfigProvider.get(), factoryProvider.get());
  }

  public static NetworkModule_ProvideApiCreatorFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionConverterFactory> factoryProvider) {
    return new NetworkModule_ProvideApiCreatorFactory(okHttpClientProvider, appConfigProvider, factoryProvider);
  }

  public static NetworkApiCreator provideApiCreator(OkHttpClient okHttpClient, AppConfig appConfig,
      SessionConverterFactory factory) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApiCreator(okHttpClient, appConfig, factory));
  }
}
