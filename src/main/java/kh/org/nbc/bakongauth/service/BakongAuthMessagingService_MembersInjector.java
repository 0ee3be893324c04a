/*
 * Fills the pushMessageHandler field of a BakongAuthMessagingService that already exists. The
 * service's own constructor has built it, and Dagger fills the field afterwards. injectMembers
 * resolves the handler through the provider and delegates to the static setter.
 */
package kh.org.nbc.bakongauth.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kh.org.nbc.bakongauth.notification.PushMessageHandler;

public final class BakongAuthMessagingService_MembersInjector implements MembersInjector<BakongAuthMessagingService> {
  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  public BakongAuthMessagingService_MembersInjector(
      Provider<PushMessageHandler> pushMessageHandlerProvider) {
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
  }

  public static MembersInjector<BakongAuthMessagingService> create(
      Provider<PushMessageHandler> pushMessageHandlerProvider) {
    return new BakongAuthMessagingService_MembersInjector(pushMessageHandlerProvider);
  }

  @Override
  public void injectMembers(BakongAuthMessagingService instance) {
    // Until this runs, the service's pushMessageHandler keeps whatever value it was constructed
    // with.
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
  }

  public static void injectPushMessageHandler(BakongAuthMessagingService instance,
      PushMessageHandler pushMessageHandler) {
    // The field is assigned directly from this class in the same package, so it cannot be private.
    instance.pushMessageHandler = pushMessageHandler;
  }
}
