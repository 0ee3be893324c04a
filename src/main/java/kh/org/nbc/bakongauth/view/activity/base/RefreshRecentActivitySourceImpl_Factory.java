/*
 * Supplies RefreshRecentActivitySourceImpl, which needs no dependencies. Every get builds a new
 * instance, while create always returns the same stateless factory.
 */
package kh.org.nbc.bakongauth.view.activity.base;

import dagger.internal.Factory;

public final class RefreshRecentActivitySourceImpl_Factory implements Factory<RefreshRecentActivitySourceImpl> {
  @Override
  public RefreshRecentActivitySourceImpl get() {
    return newInstance();
  }

  public static RefreshRecentActivitySourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshRecentActivitySourceImpl newInstance() {
    return new RefreshRecentActivitySourceImpl();
  }

  /**
   * The JVM initialises the holder class only on first access, which gives one lazily created
   * factory without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final RefreshRecentActivitySourceImpl_Factory INSTANCE = new RefreshRecentActivitySourceImpl_Factory();
  }
}
