/*
 * Supplies FileProviderInteractorImpl objects from a factory with no dependencies: create() always
 * returns one shared factory, while get() and newInstance() build a new interactor on every call.
 */
package kh.org.nbc.bakongauth.interceptor;

import dagger.internal.Factory;

public final class FileProviderInteractorImpl_Factory implements Factory<FileProviderInteractorImpl> {
  @Override
  public FileProviderInteractorImpl get() {
    return newInstance();
  }

  public static FileProviderInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileProviderInteractorImpl newInstance() {
    return new FileProviderInteractorImpl();
  }

  /**
   * The nested holder class is initialized by the JVM only when create() first reads INSTANCE,
   * which gives lazy, thread-safe creation of the shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final FileProviderInteractorImpl_Factory INSTANCE = new FileProviderInteractorImpl_Factory();
  }
}
