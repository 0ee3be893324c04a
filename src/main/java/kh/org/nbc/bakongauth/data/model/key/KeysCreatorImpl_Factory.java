/*
 * Lets Dagger build KeysCreatorImpl from an Ed25519Sha3 provider. get asks the provider once per
 * call and hands the result to newInstance, so each call yields a fresh KeysCreatorImpl; create
 * only wraps the provider.
 */
package kh.org.nbc.bakongauth.data.model.key;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;

public final class KeysCreatorImpl_Factory implements Factory<KeysCreatorImpl> {
  private final Provider<Ed25519Sha3> ed25519Sha3Provider;

  public KeysCreatorImpl_Factory(Provider<Ed25519Sha3> ed25519Sha3Provider) {
    this.ed25519Sha3Provider = ed25519Sha3Provider;
  }

  @Override
  public KeysCreatorImpl get() {
    return newInstance(ed25519Sha3Provider.get());
  }

  public static KeysCreatorImpl_Factory create(Provider<Ed25519Sha3> ed25519Sha3Provider) {
    return new KeysCreatorImpl_Factory(ed25519Sha3Provider);
  }

  public static KeysCreatorImpl newInstance(Ed25519Sha3 ed25519Sha3) {
    return new KeysCreatorImpl(ed25519Sha3);
  }
}
