/*
 * Lets Dagger build PreferencesStorage through its one-argument constructor, which picks the
 * storage file. get asks the Context provider on each call, so every call makes a new
 * PreferencesStorage over that same file.
 */
package kh.org.nbc.bakongauth.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStorage_Factory implements Factory<PreferencesStorage> {
  private final Provider<Context> contextProvider;

  public PreferencesStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStorage get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesStorage_Factory create(Provider<Context> contextProvider) {
    return new PreferencesStorage_Factory(contextProvider);
  }

  public static PreferencesStorage newInstance(Context context) {
    return new PreferencesStorage(context);
  }
}
