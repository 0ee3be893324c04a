/*
 * Fills the injectable fields of an AuthorisedBaseActivity from five providers. create builds the
 * injector around the providers, and injectMembers pulls one value from each provider and hands it
 * to a static setter. It reuses the setters of BaseActivity_MembersInjector and of the insurance
 * base injector for inherited fields, then sets the activity's own view model last. The injector
 * holds only providers, so one instance can fill any number of activities.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.repository.AccessTokenRepository;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity_MembersInjector;
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseViewModel;

public final class AuthorisedBaseActivity_MembersInjector implements MembersInjector<AuthorisedBaseActivity> {
  /**
   * Each field keeps a provider rather than a value, so every injectMembers call asks for a new
   * lookup. Whether that lookup yields a new or a shared object depends on how the binding is
   * scoped, not on this class.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<UserActivityWatcher> userActivityWatcherProvider;

  private final Provider<BaseActivityViewModel> viewModelActivityProvider;

  private final Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider;

  private final Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider;

  public AuthorisedBaseActivity_MembersInjector(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.userActivityWatcherProvider = userActivityWatcherProvider;
    this.viewModelActivityProvider = viewModelActivityProvider;
    this.insuranceBaseViewModelProvider = insuranceBaseViewModelProvider;
    this.authorisedBaseViewModelProvider = authorisedBaseViewModelProvider;
  }

  /**
   * Static equivalent of the constructor. The five providers are positional and must be passed in
   * the same order as the constructor takes them.
   */
  public static MembersInjector<AuthorisedBaseActivity> create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<UserActivityWatcher> userActivityWatcherProvider,
      Provider<BaseActivityViewModel> viewModelActivityProvider,
      Provider<InsuranceBaseViewModel> insuranceBaseViewModelProvider,
      Provider<AuthorisedBaseViewModel> authorisedBaseViewModelProvider) {
    return new AuthorisedBaseActivity_MembersInjector(accessTokenRepositoryProvider, userActivityWatcherProvider, viewModelActivityProvider, insuranceBaseViewModelProvider, authorisedBaseViewModelProvider);
  }

  @Override
  public void injectMembers(AuthorisedBaseActivity instance) {
    // Inherited fields are filled first, in the same order the base injector uses, so the subclass
    // setter on the final line runs after every superclass field is set.
    BaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    BaseActivity_MembersInjector.injectUserActivityWatcher(instance, userActivityWatcherProvider.get());
    BaseActivity_MembersInjector.injectViewModelActivity(instance, viewModelActivityProvider.get());
    // The insurance view model goes through that injector's own static setter, which accepts this
    // activity as its parameter.
    InsuranceBaseActivity_MembersInjector.injectInsuranceBaseViewModel(instance, insuranceBaseViewModelProvider.get());
    injectAuthorisedBaseViewModel(instance, authorisedBaseViewModelProvider.get());
  }

  public static void injectAuthorisedBaseViewModel(AuthorisedBaseActivity instance,
      AuthorisedBaseViewModel authorisedBaseViewModel) {
    // Writes the field directly, which only compiles while authorisedBaseViewModel is not private.
    // No other field is touched, so calling this alone leaves the inherited fields as they were.
    instance.authorisedBaseViewModel = authorisedBaseViewModel;
  }
}
