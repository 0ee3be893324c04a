/*
 * Supplies a SecureRandom from NetworkModule through one shared, stateless factory; get() and the
 * static provideSecureRandom() both delegate to the module and reject a null result.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class NetworkModule_ProvideSecureRandomFactory implements Factory<SecureRandom> {
  @Override
  public SecureRandom get() {
    return provideSecureRandom();
  }

  public static NetworkModule_ProvideSecureRandomFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureRandom provideSecureRandom() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideSecureRandom());
  }

  /**
   * The holder class is loaded on the first create() call, so the single factory is built lazily
   * and only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideSecureRandomFactory INSTANCE = new NetworkModule_ProvideSecureRandomFactory();
  }
}
