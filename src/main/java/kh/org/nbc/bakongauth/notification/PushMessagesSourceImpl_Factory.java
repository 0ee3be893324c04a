/*
 * Supplies PushMessagesSourceImpl objects from a dependency-free factory: create() shares a single
 * factory, and get() or newInstance() create a new source on every call.
 */
package kh.org.nbc.bakongauth.notification;

import dagger.internal.Factory;

public final class PushMessagesSourceImpl_Factory implements Factory<PushMessagesSourceImpl> {
  @Override
  public PushMessagesSourceImpl get() {
    return newInstance();
  }

  public static PushMessagesSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushMessagesSourceImpl newInstance() {
    return new PushMessagesSourceImpl();
  }

  /**
   * The holder defers building INSTANCE until create() first touches it, relying on the JVM's
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final PushMessagesSourceImpl_Factory INSTANCE = new PushMessagesSourceImpl_Factory();
  }
}
