/*
 * Exposes UserContract.View to Dagger by calling UserModule.provideUserView() on every request,
 * through provideInstance and proxyProvideUserView.
 */
package com.elneno.online.elneno.di.module;

import com.elneno.online.elneno.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    return provideInstance(module);
  }

  public static UserContract.View provideInstance(UserModule module) {
    return proxyProvideUserView(module);
  }

  public static UserModule_ProvideUserViewFactory create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }

  public static UserContract.View proxyProvideUserView(UserModule instance) {
    // Throws NullPointerException with this message when the module returns null instead of a
    // view.
    return Preconditions.checkNotNull(
        instance.provideUserView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
