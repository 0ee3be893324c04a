/*
 * Builds BakongAuthRepositoryImpl objects from four dependencies: secure storage, a
 * MnemonicRepository, an Ed25519Sha3 instance and a KeysCreator. The factory keeps only the
 * providers. Each get() resolves all four, in field order, and passes them to newInstance, which
 * calls the repository constructor with the same ordering. A maintainer who adds or reorders a
 * constructor parameter must keep the fields, both constructors of this factory, create(), get()
 * and newInstance() aligned.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.drarovia.crypto.ed25519.Ed25519Sha3;

import kh.org.nbc.bakongauth.data.model.key.KeysCreator;
import kh.org.nbc.bakongauth.data.storage.SecureStorage;

public final class BakongAuthRepositoryImpl_Factory implements Factory<BakongAuthRepositoryImpl> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<MnemonicRepository> mMnemonicRepositoryProvider;

  /**
   * The Ed25519Sha3 object is injected through its own provider instead of being created by the
   * repository, so the binding that supplies it decides how many instances exist.
   */
  private final Provider<Ed25519Sha3> mEd25519Sha3Provider;

  private final Provider<KeysCreator> keysCreatorProvider;

  public BakongAuthRepositoryImpl_Factory(Provider<SecureStorage> secureStorageProvider,
      Provider<MnemonicRepository> mMnemonicRepositoryProvider,
      Provider<Ed25519Sha3> mEd25519Sha3Provider, Provider<KeysCreator> keysCreatorProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.mMnemonicRepositoryProvider = mMnemonicRepositoryProvider;
    this.mEd25519Sha3Provider = mEd25519Sha3Provider;
    this.keysCreatorProvider = keysCreatorProvider;
  }

  @Override
  public BakongAuthRepositoryImpl get() {
    // Each provider is called exactly once per get(), in the order storage, mnemonic repository,
    // Ed25519 object, keys creator.
    return newInstance(secureStorageProvider.get(), mMnemonicRepositoryProvider.get(), mEd25519Sha3Provider.get(), keysCreatorProvider.get());
  }

  public static BakongAuthRepositoryImpl_Factory create(
      Provider<SecureStorage> secureStorageProvider,
      Provider<MnemonicRepository> mMnemonicRepositoryProvider,
      Provider<Ed25519Sha3> mEd25519Sha3Provider, Provider<KeysCreator> keysCreatorProvider) {
    return new BakongAuthRepositoryImpl_Factory(secureStorageProvider, mMnemonicRepositoryProvider, mEd25519Sha3Provider, keysCreatorProvider);
  }

  /**
   * The argument order here must match BakongAuthRepositoryImpl's constructor; all four parameter
   * types differ, so a mismatch is caught at compile time.
   */
  public static BakongAuthRepositoryImpl newInstance(SecureStorage secureStorage,
      MnemonicRepository mMnemonicRepository, Ed25519Sha3 mEd25519Sha3,
      KeysCreator keysCreator) {
    return new BakongAuthRepositoryImpl(secureStorage, mMnemonicRepository, mEd25519Sha3, keysCreator);
  }
}
