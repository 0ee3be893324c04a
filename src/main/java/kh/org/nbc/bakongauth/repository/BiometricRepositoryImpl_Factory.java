/*
 * Builds BiometricRepositoryImpl objects that depend only on an Android Context. get() resolves
 * the context from the stored provider and passes it through newInstance to the constructor.
 */
package kh.org.nbc.bakongauth.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricRepositoryImpl_Factory implements Factory<BiometricRepositoryImpl> {
  /**
   * The context comes from a provider, so which Context (application or otherwise) is chosen by
   * the binding that supplies it.
   */
  private final Provider<Context> contextProvider;

  public BiometricRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BiometricRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BiometricRepositoryImpl_Factory(contextProvider);
  }

  public static BiometricRepositoryImpl newInstance(Context context) {
    return new BiometricRepositoryImpl(context);
  }
}
