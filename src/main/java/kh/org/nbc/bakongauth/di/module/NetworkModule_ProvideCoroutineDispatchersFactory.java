/*
 * Stateless Dagger factory for CoroutineDispatchers. Because it has no inputs, one shared instance
 * is handed out by create, and get calls the module method and rejects null.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers;

public final class NetworkModule_ProvideCoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static NetworkModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatchers provideCoroutineDispatchers() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideCoroutineDispatchers());
  }

  /**
   * The holder class is initialized on first access, giving one lazily created, thread-safe shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCoroutineDispatchersFactory INSTANCE = new NetworkModule_ProvideCoroutineDispatchersFactory();
  }
}
