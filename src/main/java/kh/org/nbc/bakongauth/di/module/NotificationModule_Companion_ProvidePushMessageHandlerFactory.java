/*
 * Builds a PushMessageHandler by pulling a PushMessagesSourceImpl and CoroutineDispatchers from
 * the two stored providers on each get() and passing them to NotificationModule.Companion. The
 * static create() wraps the providers, and the static providePushMessageHandler() can be called
 * directly with ready instances and fails fast on a null result.
 */
package kh.org.nbc.bakongauth.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers;
import kh.org.nbc.bakongauth.notification.PushMessageHandler;
import kh.org.nbc.bakongauth.notification.PushMessagesSourceImpl;

public final class NotificationModule_Companion_ProvidePushMessageHandlerFactory implements Factory<PushMessageHandler> {
  private final Provider<PushMessagesSourceImpl> pushMessagesSourceProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public NotificationModule_Companion_ProvidePushMessageHandlerFactory(
      Provider<PushMessagesSourceImpl> pushMessagesSourceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.pushMessagesSourceProvider = pushMessagesSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PushMessageHandler get() {
    // Both providers are queried on every call, so whether the handler shares a source or
    // dispatchers with other users depends on the scoping of the providers passed in.
    return providePushMessageHandler(pushMessagesSourceProvider.get(), dispatchersProvider.get());
  }

  public static NotificationModule_Companion_ProvidePushMessageHandlerFactory create(
      Provider<PushMessagesSourceImpl> pushMessagesSourceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new NotificationModule_Companion_ProvidePushMessageHandlerFactory(pushMessagesSourceProvider, dispatchersProvider);
  }

  public static PushMessageHandler providePushMessageHandler(
      PushMessagesSourceImpl pushMessagesSource, CoroutineDispatchers dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationModule.Companion.providePushMessageHandler(pushMessagesSource, dispatchers));
  }
}
