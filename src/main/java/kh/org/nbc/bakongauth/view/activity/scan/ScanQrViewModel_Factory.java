/*
 * Builds ScanQrViewModel objects. get pulls a main repository, a register-key repository, an
 * account repository and an RxSchedulers value from the four providers, then passes them to
 * newInstance, which calls the constructor in that exact order.
 */
package kh.org.nbc.bakongauth.view.activity.scan;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.repository.AccountRepository;
import kh.org.nbc.bakongauth.repository.MainRepository;
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository;

public final class ScanQrViewModel_Factory implements Factory<ScanQrViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<RegisterKeyRepository> registerKeyRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ScanQrViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<RegisterKeyRepository> registerKeyRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.registerKeyRepositoryProvider = registerKeyRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Each call queries all four providers again and constructs a new view model, so a caller that
   * wants a single instance must keep the result.
   */
  @Override
  public ScanQrViewModel get() {
    return newInstance(mainRepositoryProvider.get(), registerKeyRepositoryProvider.get(), accountRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a fresh factory on
   * every call.
   */
  public static ScanQrViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<RegisterKeyRepository> registerKeyRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new ScanQrViewModel_Factory(mainRepositoryProvider, registerKeyRepositoryProvider, accountRepositoryProvider, rxSchedulersProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the four dependencies.
   */
  public static ScanQrViewModel newInstance(MainRepository mainRepository,
      RegisterKeyRepository registerKeyRepository, AccountRepository accountRepository,
      RxSchedulers rxSchedulers) {
    return new ScanQrViewModel(mainRepository, registerKeyRepository, accountRepository, rxSchedulers);
  }
}
