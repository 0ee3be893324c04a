/*
 * Lets Dagger build SecureCipherImpl from a Context provider. get asks the provider on each call
 * for a new instance; instances made this way still use one key, because key() reads it by path.
 */
package kh.org.nbc.bakongauth.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureCipherImpl_Factory implements Factory<SecureCipherImpl> {
  private final Provider<Context> contextProvider;

  public SecureCipherImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureCipherImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SecureCipherImpl_Factory create(Provider<Context> contextProvider) {
    return new SecureCipherImpl_Factory(contextProvider);
  }

  public static SecureCipherImpl newInstance(Context context) {
    return new SecureCipherImpl(context);
  }
}
