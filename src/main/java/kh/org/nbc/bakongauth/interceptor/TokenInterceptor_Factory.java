/*
 * Builds TokenInterceptor objects for dependency injection. The factory keeps providers for the
 * access-token repository and the app configuration. get() resolves both providers and passes the
 * results to newInstance, which calls the interceptor's constructor.
 */
package kh.org.nbc.bakongauth.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.repository.AccessTokenRepository;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<AccessTokenRepository> tokenRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public TokenInterceptor_Factory(Provider<AccessTokenRepository> tokenRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The token repository is fetched before the app config, which matches the constructor's
    // parameter order; swapping them would not compile because the types differ.
    return newInstance(tokenRepositoryProvider.get(), appConfigProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<AccessTokenRepository> tokenRepositoryProvider, Provider<AppConfig> appConfigProvider) {
    return new TokenInterceptor_Factory(tokenRepositoryProvider, appConfigProvider);
  }

  /**
   * This static path lets callers that already hold both dependencies build an interceptor without
   * going through providers.
   */
  public static TokenInterceptor newInstance(AccessTokenRepository tokenRepository,
      AppConfig appConfig) {
    return new TokenInterceptor(tokenRepository, appConfig);
  }
}
