/*
 * Dagger factory for the OkHttpClient. It keeps providers for the token interceptor, AppConfig,
 * Context and error interceptor. get resolves all four in the module method's parameter order and
 * delegates to NetworkModule.provideOkHttpClient. A null client is turned into an exception.
 */
package kh.org.nbc.bakongauth.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.interceptor.ErrorHandlerInterceptor;
import kh.org.nbc.bakongauth.interceptor.TokenInterceptor;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorHandlerInterceptor> errorHandlerInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<TokenInterceptor> tokenInterceptorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Context> contextProvider,
      Provider<ErrorHandlerInterceptor> errorHandlerInterceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.appConfigProvider = appConfigProvider;
    this.contextProvider = contextProvider;
    this.errorHandlerInterceptorProvider = errorHandlerInterceptorProvider;
  }

  /**
   * Uncached: each call builds a new client, including reopening the raw keystore resource and
   * creating a new SSLFactory, so single-instance use depends on the surrounding scoping.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(tokenInterceptorProvider.get(), appConfigProvider.get(), contextProvider.get(), errorHandlerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<TokenInterceptor> tokenInterceptorProvider, Provider<AppConfig> appConfigProvider,
      Provider<Context> contextProvider,
      Provider<ErrorHandlerInterceptor> errorHandlerInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(tokenInterceptorProvider, appConfigProvider, contextProvider, errorHandlerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(TokenInterceptor tokenInterceptor,
      AppConfig appConfig, Context context, ErrorHandlerInterceptor errorHandlerInterceptor) {
    // Throws NullPointerException rather than returning null if the module yields no client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(tokenInterceptor, appConfig, context, errorHandlerInterceptor));
  }
}
