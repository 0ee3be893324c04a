/*
 * Builds FingerprintFeatureCheckerImpl from an Android Context supplied by a provider. get()
 * resolves the Context and passes it through newInstance() to the constructor, returning a new
 * checker on each call.
 */
package kh.org.nbc.bakongauth.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintFeatureCheckerImpl_Factory implements Factory<FingerprintFeatureCheckerImpl> {
  private final Provider<Context> contextProvider;

  public FingerprintFeatureCheckerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintFeatureCheckerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FingerprintFeatureCheckerImpl_Factory create(Provider<Context> contextProvider) {
    return new FingerprintFeatureCheckerImpl_Factory(contextProvider);
  }

  /**
   * Static so a checker can be built from a Context already at hand.
   */
  public static FingerprintFeatureCheckerImpl newInstance(Context context) {
    return new FingerprintFeatureCheckerImpl(context);
  }
}
