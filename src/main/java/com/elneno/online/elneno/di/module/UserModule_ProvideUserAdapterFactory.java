/*
 * Builds the RecyclerView.Adapter binding by handing UserModule the List<User> that a second
 * provider supplies. Each get() resolves the list first, then calls provideUserAdapter(list) and
 * rejects a null adapter.
 */
package com.elneno.online.elneno.di.module;

import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserModule_ProvideUserAdapterFactory
    implements Factory<RecyclerView.Adapter> {
  private final UserModule module;
  /**
   * Asked for a list on every get(); whether that is the same list each time depends on how the
   * list binding is scoped.
   */
  private final Provider<List<User>> listProvider;

  public UserModule_ProvideUserAdapterFactory(
      UserModule module,
      Provider<List<User>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, listProvider);
  }

  public static RecyclerView.Adapter provideInstance(
      UserModule module,
      Provider<List<User>> listProvider) {
    // The list is fetched before the module is called, so if the list binding fails no adapter is
    // built.
    return proxyProvideUserAdapter(module, listProvider.get());
  }

  public static UserModule_ProvideUserAdapterFactory create(
      UserModule module,
      Provider<List<User>> listProvider) {
    return new UserModule_ProvideUserAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideUserAdapter(UserModule instance, List<User> list) {
    // Only a null adapter is rejected, with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
