/*
 * Builds BakongAuthInteractorImpl from a single BakongAuthRepository provider. get() resolves the
 * repository and hands it to newInstance(), which calls the constructor, so every call yields a
 * new interactor.
 */
package kh.org.nbc.bakongauth.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.BakongAuthRepository;

public final class BakongAuthInteractorImpl_Factory implements Factory<BakongAuthInteractorImpl> {
  private final Provider<BakongAuthRepository> bakongAuthRepositoryProvider;

  public BakongAuthInteractorImpl_Factory(
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    this.bakongAuthRepositoryProvider = bakongAuthRepositoryProvider;
  }

  @Override
  public BakongAuthInteractorImpl get() {
    // The repository is fetched at call time, so whether interactors share it depends on the
    // provider's scoping.
    return newInstance(bakongAuthRepositoryProvider.get());
  }

  public static BakongAuthInteractorImpl_Factory create(
      Provider<BakongAuthRepository> bakongAuthRepositoryProvider) {
    return new BakongAuthInteractorImpl_Factory(bakongAuthRepositoryProvider);
  }

  public static BakongAuthInteractorImpl newInstance(
      BakongAuthRepository bakongAuthRepository) {
    return new BakongAuthInteractorImpl(bakongAuthRepository);
  }
}
