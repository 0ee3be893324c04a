/*
 * Builds RegistrationViewModel objects from three providers. get pulls one authentication
 * repository, one phone verification repository and one RxSchedulers value, then passes them to
 * newInstance, which calls the constructor in that argument order.
 */
package kh.org.nbc.bakongauth.view.activity.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.AuthenticationRepository;
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public RegistrationViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.phoneVerificationRepositoryProvider = phoneVerificationRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Asks every provider again on each call, and newInstance always uses new, so each get returns a
   * separate RegistrationViewModel; the left-to-right argument order fixes which provider is asked
   * first.
   */
  @Override
  public RegistrationViewModel get() {
    return newInstance(authenticationRepositoryProvider.get(), phoneVerificationRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new RegistrationViewModel_Factory(authenticationRepositoryProvider, phoneVerificationRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without any
   * provider; the arguments go to the constructor unchanged.
   */
  public static RegistrationViewModel newInstance(
      AuthenticationRepository authenticationRepository,
      PhoneVerificationRepository phoneVerificationRepository, RxSchedulers rxSchedulers) {
    return new RegistrationViewModel(authenticationRepository, phoneVerificationRepository, rxSchedulers);
  }
}
