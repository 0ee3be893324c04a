/*
 * Lets Dagger build RxSchedulersImpl, which needs no inputs. create always returns the one factory
 * held in InstanceHolder, while get makes a new RxSchedulersImpl on each call.
 */
package kh.org.nbc.bakongauth.data.network;

import dagger.internal.Factory;

public final class RxSchedulersImpl_Factory implements Factory<RxSchedulersImpl> {
  @Override
  public RxSchedulersImpl get() {
    return newInstance();
  }

  public static RxSchedulersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxSchedulersImpl newInstance() {
    return new RxSchedulersImpl();
  }

  private static final class InstanceHolder {
    private static final RxSchedulersImpl_Factory INSTANCE = new RxSchedulersImpl_Factory();
  }
}
