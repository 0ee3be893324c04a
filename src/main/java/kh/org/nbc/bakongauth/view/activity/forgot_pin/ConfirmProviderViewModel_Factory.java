/*
 * Supplies ConfirmProviderViewModel instances. Four providers are held: schedulers, phone
 * verification repository, account repository and profile repository. get() resolves each one and
 * passes the results to newInstance, which calls the view model constructor in that same order.
 */
package kh.org.nbc.bakongauth.view.activity.forgot_pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.PhoneVerificationRepository;
import kh.org.nbc.bakongauth.repository.ProfileRepository;

public final class ConfirmProviderViewModel_Factory implements Factory<ConfirmProviderViewModel> {
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The providers are kept unresolved, so building this factory creates none of the dependencies.
   */
  public ConfirmProviderViewModel_Factory(Provider<RxSchedulers> rxSchedulersProvider,
      Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.phoneVerificationRepositoryProvider = phoneVerificationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ConfirmProviderViewModel get() {
    // Every call resolves all four providers again and constructs a new view model. Nothing is
    // cached here, so any sharing of instances comes only from how the providers are scoped.
    return newInstance(rxSchedulersProvider.get(), phoneVerificationRepositoryProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ConfirmProviderViewModel_Factory create(
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<PhoneVerificationRepository> phoneVerificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ConfirmProviderViewModel_Factory(rxSchedulersProvider, phoneVerificationRepositoryProvider, accountRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * The parameter order must match the ConfirmProviderViewModel constructor: schedulers, phone
   * verification, account, then profile repository. The two repository types differ, so swapping
   * them would fail to compile rather than mix them up at run time.
   */
  public static ConfirmProviderViewModel newInstance(RxSchedulers rxSchedulers,
      PhoneVerificationRepository phoneVerificationRepository,
      AccountRepository accountRepository, ProfileRepository profileRepository) {
    return new ConfirmProviderViewModel(rxSchedulers, phoneVerificationRepository, accountRepository, profileRepository);
  }
}
