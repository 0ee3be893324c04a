/*
 * Creates RegisterInteractorImpl instances from providers for a Firebase push-token repository, a
 * register repository and Rx schedulers. get() resolves each provider on every call and forwards
 * the values to newInstance(), which invokes the constructor. The factory holds only providers, so
 * every get() returns a fresh interactor.
 */
package kh.org.nbc.bakongauth.domain.interactors.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.FirebasePushTokenRepository;
import kh.org.nbc.bakongauth.repository.RegisterRepository;

public final class RegisterInteractorImpl_Factory implements Factory<RegisterInteractorImpl> {
  private final Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider;

  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public RegisterInteractorImpl_Factory(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.firebasePushTokenRepositoryProvider = firebasePushTokenRepositoryProvider;
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RegisterInteractorImpl get() {
    // The argument order here is push-token repository, register repository, schedulers, unlike
    // the login and sign-in factories where schedulers come second. It must match
    // RegisterInteractorImpl's constructor.
    return newInstance(firebasePushTokenRepositoryProvider.get(), registerRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static RegisterInteractorImpl_Factory create(
      Provider<FirebasePushTokenRepository> firebasePushTokenRepositoryProvider,
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new RegisterInteractorImpl_Factory(firebasePushTokenRepositoryProvider, registerRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Static so the constructor can be called with dependencies already in hand, bypassing the
   * providers.
   */
  public static RegisterInteractorImpl newInstance(
      FirebasePushTokenRepository firebasePushTokenRepository, RegisterRepository registerRepository,
      RxSchedulers rxSchedulers) {
    return new RegisterInteractorImpl(firebasePushTokenRepository, registerRepository, rxSchedulers);
  }
}
