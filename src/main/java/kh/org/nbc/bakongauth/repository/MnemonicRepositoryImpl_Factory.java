/*
 * Builds MnemonicRepositoryImpl objects that depend on a java.security.SecureRandom. get()
 * resolves the random source from the stored provider and passes it through newInstance to the
 * constructor.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import java.security.SecureRandom;

import javax.inject.Provider;

public final class MnemonicRepositoryImpl_Factory implements Factory<MnemonicRepositoryImpl> {
  /**
   * Whether repositories share one SecureRandom or each get their own depends on how the provider
   * is bound.
   */
  private final Provider<SecureRandom> secureRandomProvider;

  public MnemonicRepositoryImpl_Factory(Provider<SecureRandom> secureRandomProvider) {
    this.secureRandomProvider = secureRandomProvider;
  }

  @Override
  public MnemonicRepositoryImpl get() {
    // The random source is resolved again on every get().
    return newInstance(secureRandomProvider.get());
  }

  public static MnemonicRepositoryImpl_Factory create(
      Provider<SecureRandom> secureRandomProvider) {
    return new MnemonicRepositoryImpl_Factory(secureRandomProvider);
  }

  public static MnemonicRepositoryImpl newInstance(SecureRandom secureRandom) {
    return new MnemonicRepositoryImpl(secureRandom);
  }
}
