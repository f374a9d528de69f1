/*
 * Supplies RecyclerView.LayoutManager to Dagger by asking the held UserModule for one. get(),
 * provideInstance and proxyProvideLayoutManager form a single chain that calls
 * provideLayoutManager() on every request, with no caching in this class.
 */
package com.elneno.online.elneno.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final UserModule module;

  public UserModule_ProvideLayoutManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(UserModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static UserModule_ProvideLayoutManagerFactory create(UserModule module) {
    return new UserModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(UserModule instance) {
    // A null from the module throws NullPointerException with this message, because the binding is
    // not declared @Nullable.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
