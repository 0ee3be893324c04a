/*
 * Supplies ServerAuthenticator objects from a factory with no inputs: create() returns one shared
 * factory, and get() or newInstance() build a new authenticator on each call.
 */
package kh.org.nbc.bakongauth.interceptor;

import dagger.internal.Factory;

public final class ServerAuthenticator_Factory implements Factory<ServerAuthenticator> {
  @Override
  public ServerAuthenticator get() {
    return newInstance();
  }

  public static ServerAuthenticator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerAuthenticator newInstance() {
    return new ServerAuthenticator();
  }

  /**
   * INSTANCE is built lazily, through JVM class initialization, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final ServerAuthenticator_Factory INSTANCE = new ServerAuthenticator_Factory();
  }
}
