/*
 * Supplies TokenRefresherRepositoryImpl objects, which need no dependencies. Every get builds a
 * new one, while create always returns the same shared factory.
 */
package kh.org.nbc.bakongauth.view.activity.work;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenRefresherRepositoryImpl_Factory implements Factory<TokenRefresherRepositoryImpl> {
  @Override
  public TokenRefresherRepositoryImpl get() {
    return newInstance();
  }

  public static TokenRefresherRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenRefresherRepositoryImpl newInstance() {
    return new TokenRefresherRepositoryImpl();
  }

  // The holder class delays creating the shared factory until create first touches it, and class
  // initialisation makes that one-time creation thread-safe.
  private static final class InstanceHolder {
    private static final TokenRefresherRepositoryImpl_Factory INSTANCE = new TokenRefresherRepositoryImpl_Factory();
  }
}
