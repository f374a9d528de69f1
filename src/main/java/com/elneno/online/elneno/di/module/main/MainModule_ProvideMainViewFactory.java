/*
 * Supplies MainContract.View by calling MainModule.provideMainView through proxyProvideMainView,
 * which throws a NullPointerException if the module returns null. get and provideInstance only
 * forward to that call, and create is the static way to wrap one module.
 */
package com.elneno.online.elneno.di.module.main;

import com.elneno.online.elneno.mvp.contract.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideInstance(module);
  }

  public static MainContract.View provideInstance(MainModule module) {
    return proxyProvideMainView(module);
  }

  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  /**
   * The module is called on every invocation; this class keeps no copy of the result.
   */
  public static MainContract.View proxyProvideMainView(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
