/*
 * Builds ErrorCheckerImpl from a Gson instance and an Android Context. Both providers are resolved
 * on each get() and passed through newInstance() to the constructor, so each call returns a new
 * checker.
 */
package kh.org.nbc.bakongauth.error;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorCheckerImpl_Factory implements Factory<ErrorCheckerImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ErrorCheckerImpl_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorCheckerImpl get() {
    // Gson is resolved before Context, matching the constructor's parameter order.
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static ErrorCheckerImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new ErrorCheckerImpl_Factory(gsonProvider, contextProvider);
  }

  public static ErrorCheckerImpl newInstance(Gson gson, Context context) {
    return new ErrorCheckerImpl(gson, context);
  }
}
