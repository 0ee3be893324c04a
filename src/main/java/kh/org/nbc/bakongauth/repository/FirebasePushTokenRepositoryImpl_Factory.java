/*
 * Supplies FirebasePushTokenRepositoryImpl objects from a factory with no dependencies. create()
 * returns one shared factory, and get() or newInstance() build a new repository on every call.
 */
package kh.org.nbc.bakongauth.repository;

import dagger.internal.Factory;

public final class FirebasePushTokenRepositoryImpl_Factory implements Factory<FirebasePushTokenRepositoryImpl> {
  @Override
  public FirebasePushTokenRepositoryImpl get() {
    return newInstance();
  }

  public static FirebasePushTokenRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePushTokenRepositoryImpl newInstance() {
    return new FirebasePushTokenRepositoryImpl();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first reads it, and the JVM
   * guarantees that initialization happens only once.
   */
  private static final class InstanceHolder {
    private static final FirebasePushTokenRepositoryImpl_Factory INSTANCE = new FirebasePushTokenRepositoryImpl_Factory();
  }
}
