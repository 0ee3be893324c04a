/*
 * Builds InsuranceBaseViewModel instances from three providers: insurance repository, schedulers
 * and app config. InsuranceRepository has no import because it lives in this same package. get()
 * resolves the providers and passes their results to newInstance.
 */
package kh.org.nbc.bakongauth.view.activity.insurance;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.model.AppConfig;
import kh.org.nbc.bakongauth.data.network.RxSchedulers;

public final class InsuranceBaseViewModel_Factory implements Factory<InsuranceBaseViewModel> {
  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AppConfig> appConfigProvider;

  public InsuranceBaseViewModel_Factory(Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<AppConfig> appConfigProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public InsuranceBaseViewModel get() {
    // The providers are resolved in constructor order on every call, so each call yields a new
    // view model.
    return newInstance(insuranceRepositoryProvider.get(), rxSchedulersProvider.get(), appConfigProvider.get());
  }

  public static InsuranceBaseViewModel_Factory create(
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<AppConfig> appConfigProvider) {
    return new InsuranceBaseViewModel_Factory(insuranceRepositoryProvider, rxSchedulersProvider, appConfigProvider);
  }

  /**
   * The arguments are passed straight to the constructor. The caller supplies already-resolved
   * values, and null is not rejected here.
   */
  public static InsuranceBaseViewModel newInstance(InsuranceRepository insuranceRepository,
      RxSchedulers rxSchedulers, AppConfig appConfig) {
    return new InsuranceBaseViewModel(insuranceRepository, rxSchedulers, appConfig);
  }
}
