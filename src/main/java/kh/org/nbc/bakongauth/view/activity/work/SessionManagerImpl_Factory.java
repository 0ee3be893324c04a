/*
 * Builds SessionManagerImpl objects, each constructed from an AccessTokenRepository: get asks the
 * stored provider for a repository and hands it to newInstance, which calls the constructor.
 * create wraps the constructor, and newInstance serves callers that already hold a repository.
 */
package kh.org.nbc.bakongauth.view.activity.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public SessionManagerImpl_Factory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // The provider is consulted anew on each get call.
    return newInstance(accessTokenRepositoryProvider.get());
  }

  public static SessionManagerImpl_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new SessionManagerImpl_Factory(accessTokenRepositoryProvider);
  }

  public static SessionManagerImpl newInstance(
      AccessTokenRepository accessTokenRepository) {
    return new SessionManagerImpl(accessTokenRepository);
  }
}
