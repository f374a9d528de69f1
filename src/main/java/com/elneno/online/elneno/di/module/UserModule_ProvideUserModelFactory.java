/*
 * Provides UserContract.Model by passing a UserModel, taken from its own provider, to
 * UserModule.provideUserModel(model). The module decides how the concrete model is exposed as the
 * contract type; this class only wires the two together and null-checks the result.
 */
package com.elneno.online.elneno.di.module;

import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory
    implements Factory<UserContract.Model>{
  private final UserModule module;
  /**
   * Resolved on every get(); whether the same UserModel is reused depends on that binding's scope.
   */
  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(
    UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserContract.Model provideInstance(
    UserModule module, Provider<UserModel> modelProvider) {
    // The concrete model is obtained first, so a failure in its binding stops before the module is
    // reached.
    return proxyProvideUserModel(module, modelProvider.get());
  }

  public static UserModule_ProvideUserModelFactory create(
    UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserContract.Model proxyProvideUserModel(
    UserModule instance, UserModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
