/*
 * Supplies List<User> to Dagger from UserModule.provideUserList(); get() runs through
 * provideInstance and proxyProvideUserList, invoking the module on each request.
 */
package com.elneno.online.elneno.di.module;

import com.elneno.online.elneno.mvp.model.entity.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  private final UserModule module;

  public UserModule_ProvideUserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    return provideInstance(module);
  }

  public static List<User> provideInstance(UserModule module) {
    return proxyProvideUserList(module);
  }

  public static UserModule_ProvideUserListFactory create(UserModule module) {
    return new UserModule_ProvideUserListFactory(module);
  }

  public static List<User> proxyProvideUserList(UserModule instance) {
    // A null list throws NullPointerException; an empty list passes, since only null is checked.
    return Preconditions.checkNotNull(
        instance.provideUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
