/*
 * Stateless Dagger factory for Ed25519Sha3. create returns one shared instance, and get builds a
 * new signer through the module method, rejecting null.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;

public final class NetworkModule_ProvideEd25519Sha3Factory implements Factory<Ed25519Sha3> {
  @Override
  public Ed25519Sha3 get() {
    return provideEd25519Sha3();
  }

  /**
   * Safe to share because the factory holds no fields.
   */
  public static NetworkModule_ProvideEd25519Sha3Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Ed25519Sha3 provideEd25519Sha3() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideEd25519Sha3());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideEd25519Sha3Factory INSTANCE = new NetworkModule_ProvideEd25519Sha3Factory();
  }
}
