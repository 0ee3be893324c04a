/*
 * Builds ErrorHandlerInterceptor objects for dependency injection. The constructor only stores a
 * Provider of ErrorChecker; each get() asks that provider for a checker and hands it to
 * newInstance, which constructs a new interceptor.
 */
package kh.org.nbc.bakongauth.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.error.ErrorChecker;

public final class ErrorHandlerInterceptor_Factory implements Factory<ErrorHandlerInterceptor> {
  private final Provider<ErrorChecker> errorCheckerProvider;

  public ErrorHandlerInterceptor_Factory(Provider<ErrorChecker> errorCheckerProvider) {
    this.errorCheckerProvider = errorCheckerProvider;
  }

  @Override
  public ErrorHandlerInterceptor get() {
    // The checker is resolved here rather than in the constructor, so the provider is asked once
    // per get() call and not when the factory is made.
    return newInstance(errorCheckerProvider.get());
  }

  public static ErrorHandlerInterceptor_Factory create(
      Provider<ErrorChecker> errorCheckerProvider) {
    return new ErrorHandlerInterceptor_Factory(errorCheckerProvider);
  }

  public static ErrorHandlerInterceptor newInstance(ErrorChecker errorChecker) {
    return new ErrorHandlerInterceptor(errorChecker);
  }
}
