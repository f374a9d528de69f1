/*
 * Hands Dagger the RxPermissions object from UserModule.provideRxPermissions(); get() passes
 * through provideInstance to proxyProvideRxPermissions and asks the module afresh each time.
 */
package com.elneno.online.elneno.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideRxPermissionsFactory  implements Factory<RxPermissions> {
  /**
   * The module asked on every request; it is set once in the constructor and never replaced.
   */
  private final UserModule module;

  public UserModule_ProvideRxPermissionsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(UserModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static UserModule_ProvideRxPermissionsFactory create(UserModule module) {
    return new UserModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(UserModule instance){
    // A null from the module throws NullPointerException here, since a non-@Nullable binding may
    // not yield null.
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
