/*
 * Lets Dagger build SessionConverterFactory from a Gson provider. get asks the provider on each
 * call and constructs a new converter factory through newInstance; create only wraps the provider,
 * and this class itself caches nothing.
 */
package kh.org.nbc.bakongauth.data.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConverterFactory_Factory implements Factory<SessionConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public SessionConverterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionConverterFactory get() {
    return newInstance(gsonProvider.get());
  }

  public static SessionConverterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new SessionConverterFactory_Factory(gsonProvider);
  }

  public static SessionConverterFactory newInstance(Gson gson) {
    return new SessionConverterFactory(gson);
  }
}
