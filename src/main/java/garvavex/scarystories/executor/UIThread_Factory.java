package garvavex.scarystories.executor;

import dagger.internal.Factory;

/**
 * Dagger factory for UIThread; it has no dependencies, so one stateless factory instance serves
 * every caller and each get() builds a new UIThread.
 */
public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return newInstance();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }

  public static UIThread newInstance() {
    return new UIThread();
  }
}
