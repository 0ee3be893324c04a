/*
 * Builds PushMessageHandler objects from four providers: the concrete push message source, a
 * String-keyed map of mappers from String-to-String maps to PushMessage values, a map from
 * PushMessageType to NotificationCreator, and the coroutine dispatchers. Each get() resolves all
 * four providers in that order and passes them to newInstance, which constructs a new handler. The
 * two maps are passed as whole objects, so whatever entries the injected maps hold at resolution
 * time are what the handler receives.
 */
package kh.org.nbc.bakongauth.notification;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.data.network.CoroutineDispatchers;
import kh.org.nbc.bakongauth.error.OneWayMapper;
import kh.org.nbc.bakongauth.notification.creator.NotificationCreator;

public final class PushMessageHandler_Factory implements Factory<PushMessageHandler> {
  private final Provider<PushMessagesSourceImpl> pushMessagesSourceProvider;

  /**
   * The mapper wildcards accept any mapper that can consume a Map<String, String> and yields some
   * PushMessage subtype, so mappers with wider input or narrower output types still fit.
   */
  private final Provider<Map<String, ? extends OneWayMapper<? super Map<String, String>, ? extends PushMessage>>> pushMessageMappersMapProvider;

  /**
   * The notification creators are keyed by PushMessageType; values may be any NotificationCreator
   * subtype.
   */
  private final Provider<Map<PushMessageType, ? extends NotificationCreator>> notificationCreatorsMapProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public PushMessageHandler_Factory(Provider<PushMessagesSourceImpl> pushMessagesSourceProvider,
      Provider<Map<String, ? extends OneWayMapper<? super Map<String, String>, ? extends PushMessage>>> pushMessageMappersMapProvider,
      Provider<Map<PushMessageType, ? extends NotificationCreator>> notificationCreatorsMapProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.pushMessagesSourceProvider = pushMessagesSourceProvider;
    this.pushMessageMappersMapProvider = pushMessageMappersMapProvider;
    this.notificationCreatorsMapProvider = notificationCreatorsMapProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PushMessageHandler get() {
    // Arguments are passed in the same order as the constructor's parameters; both map providers
    // are called on every get(), with no caching in this class.
    return newInstance(pushMessagesSourceProvider.get(), pushMessageMappersMapProvider.get(), notificationCreatorsMapProvider.get(), dispatchersProvider.get());
  }

  public static PushMessageHandler_Factory create(
      Provider<PushMessagesSourceImpl> pushMessagesSourceProvider,
      Provider<Map<String, ? extends OneWayMapper<? super Map<String, String>, ? extends PushMessage>>> pushMessageMappersMapProvider,
      Provider<Map<PushMessageType, ? extends NotificationCreator>> notificationCreatorsMapProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PushMessageHandler_Factory(pushMessagesSourceProvider, pushMessageMappersMapProvider, notificationCreatorsMapProvider, dispatchersProvider);
  }

  /**
   * This is the direct construction path used by get(); it takes the concrete
   * PushMessagesSourceImpl rather than an interface.
   */
  public static PushMessageHandler newInstance(PushMessagesSourceImpl pushMessagesSource,
      Map<String, ? extends OneWayMapper<? super Map<String, String>, ? extends PushMessage>> pushMessageMappersMap,
      Map<PushMessageType, ? extends NotificationCreator> notificationCreatorsMap,
      CoroutineDispatchers dispatchers) {
    return new PushMessageHandler(pushMessagesSource, pushMessageMappersMap, notificationCreatorsMap, dispatchers);
  }
}
