/*
 * Dagger factory for RootDetector. get takes the Context from its provider and passes it to
 * NetworkModule.provideRootDetector, rejecting a null result.
 */
package kh.org.nbc.bakongauth.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.interactor.RootDetector;

public final class NetworkModule_ProvideRootDetectorFactory implements Factory<RootDetector> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRootDetectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new detector with its own RootBeer and EmulatorUtil.
   */
  @Override
  public RootDetector get() {
    return provideRootDetector(contextProvider.get());
  }

  public static NetworkModule_ProvideRootDetectorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRootDetectorFactory(contextProvider);
  }

  public static RootDetector provideRootDetector(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRootDetector(context));
  }
}
