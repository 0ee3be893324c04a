/*
 * Creates LoginInteractorImpl instances from three providers: a Firebase push-token repository, Rx
 * schedulers and a login repository. create() stores the providers, and get() resolves all three
 * at call time and hands them to newInstance(), which calls the constructor directly. No instance
 * is cached here, so each get() yields a new interactor.
 */
package kh.org.nbc.bakongauth.domain.interactors.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository;
import kh.org.nbc.bakongauth.repository.LoginRepository;

public final class LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
  private final Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginInteractorImpl_Factory(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.firebasePushTokenRepositoryProvider = firebasePushTokenRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginInteractorImpl get() {
    // Providers are read in constructor order: push-token repository, schedulers, login
    // repository. Changing the constructor's parameter order requires the same change here and in
    // newInstance().
    return newInstance(firebasePushTokenRepositoryProvider.get(), rxSchedulersProvider.get(), loginRepositoryProvider.get());
  }

  public static LoginInteractorImpl_Factory create(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginInteractorImpl_Factory(firebasePushTokenRepositoryProvider, rxSchedulersProvider, loginRepositoryProvider);
  }

  /**
   * Usable without providers, for example to build an interactor from dependencies that are
   * already resolved.
   */
  public static LoginInteractorImpl newInstance(
      FirebasePushTokenRepository firebasePushTokenRepository, RxSchedulers rxSchedulers,
      LoginRepository loginRepository) {
    return new LoginInteractorImpl(firebasePushTokenRepository, rxSchedulers, loginRepository);
  }
}
