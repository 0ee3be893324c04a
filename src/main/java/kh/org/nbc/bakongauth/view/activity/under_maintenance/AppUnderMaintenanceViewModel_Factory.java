/*
 * Builds AppUnderMaintenanceViewModel objects: get asks the InsuranceRepository provider and then
 * the RxSchedulers provider for a value, and passes both to newInstance, which calls the view
 * model's two-argument constructor. create wraps the constructor. newInstance can be called
 * directly when both dependencies are already available.
 */
package kh.org.nbc.bakongauth.view.activity.under_maintenance;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.RxSchedulers;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUnderMaintenanceViewModel_Factory implements Factory<AppUnderMaintenanceViewModel> {
  private final Provider<InsuranceRepository> insuranceRepositoryProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AppUnderMaintenanceViewModel_Factory(
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AppUnderMaintenanceViewModel get() {
    // Both providers are queried on every get call, so any reuse of the repository or schedulers
    // depends on the providers themselves.
    return newInstance(insuranceRepositoryProvider.get(), rxSchedulersProvider.get());
  }

  public static AppUnderMaintenanceViewModel_Factory create(
      Provider<InsuranceRepository> insuranceRepositoryProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AppUnderMaintenanceViewModel_Factory(insuranceRepositoryProvider, rxSchedulersProvider);
  }

  public static AppUnderMaintenanceViewModel newInstance(InsuranceRepository insuranceRepository,
      RxSchedulers rxSchedulers) {
    return new AppUnderMaintenanceViewModel(insuranceRepository, rxSchedulers);
  }
}
