/*
 * Creates SignInInteractorImpl instances from providers for a Firebase push-token repository, Rx
 * schedulers and a sign-in repository. get() resolves all three providers each time and passes the
 * results to newInstance(), which calls the constructor. Nothing is cached, so repeated get()
 * calls give distinct interactors, which may still share dependencies if their providers are
 * scoped.
 */
package kh.org.nbc.bakongauth.domain.interactors.signIn;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository;
import kh.org.nbc.bakongauth.repository.SignInRepository;

public final class SignInInteractorImpl_Factory implements Factory<SignInInteractorImpl> {
  private final Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  public SignInInteractorImpl_Factory(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.firebasePushTokenRepositoryProvider = firebasePushTokenRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SignInInteractorImpl get() {
    // Values go in constructor order: push-token repository, schedulers, sign-in repository. A
    // provider that throws stops construction before the interactor exists.
    return newInstance(firebasePushTokenRepositoryProvider.get(), rxSchedulersProvider.get(), signInRepositoryProvider.get());
  }

  public static SignInInteractorImpl_Factory create(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SignInInteractorImpl_Factory(firebasePushTokenRepositoryProvider, rxSchedulersProvider, signInRepositoryProvider);
  }

  /**
   * Direct entry point for callers that already hold the three dependencies.
   */
  public static SignInInteractorImpl newInstance(
      FirebasePushTokenRepository firebasePushTokenRepository, RxSchedulers rxSchedulers,
      SignInRepository signInRepository) {
    return new SignInInteractorImpl(firebasePushTokenRepository, rxSchedulers, signInRepository);
  }
}
