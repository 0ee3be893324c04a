/*
 * Supplies AuthenticationViewModel objects to Dagger. The view model takes no dependencies, so the
 * factory has no state.
 */
package kh.org.nbc.bakongauth.view.activity.authentication;

import dagger.internal.Factory;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  @Override
  public AuthenticationViewModel get() {
    return newInstance();
  }

  public static AuthenticationViewModel_Factory create() {
    // The factory has no fields, so one shared instance can serve every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationViewModel newInstance() {
    return new AuthenticationViewModel();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is made only when create() is
   * first called.
   */
  private static final class InstanceHolder {
    private static final AuthenticationViewModel_Factory INSTANCE = new AuthenticationViewModel_Factory();
  }
}
