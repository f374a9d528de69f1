/*
 * Builds the user screen's object graph from a UserModule and the app-wide AppComponent.
 * initialize creates every provider once, in dependency order. inject hands the UserActivity its
 * presenter, permissions helper, layout manager and adapter. Objects are made on the first get, so
 * nothing is constructed before injection. The nested classes adapt AppComponent's getters to
 * Provider, so factories ask for app-wide objects the same way they ask for screen objects.
 */
package com.elneno.online.elneno.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.di.module.UserModule;
import com.elneno.online.elneno.di.module.UserModule_ProvideLayoutManagerFactory;
import com.elneno.online.elneno.di.module.UserModule_ProvideRxPermissionsFactory;
import com.elneno.online.elneno.di.module.UserModule_ProvideUserAdapterFactory;
import com.elneno.online.elneno.di.module.UserModule_ProvideUserListFactory;
import com.elneno.online.elneno.di.module.UserModule_ProvideUserModelFactory;
import com.elneno.online.elneno.di.module.UserModule_ProvideUserViewFactory;
import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.UserModel;
import com.elneno.online.elneno.mvp.model.UserModel_Factory;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.elneno.online.elneno.mvp.presenter.UserPresenter;
import com.elneno.online.elneno.mvp.presenter.UserPresenter_Factory;
import com.elneno.online.elneno.mvp.ui.activity.UserActivity;
import com.elneno.online.elneno.mvp.ui.activity.UserActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.19 generates. Every binding here is @ActivityScope, so each
 * is wrapped in DoubleCheck: one instance per component, shared by the screen, presenter and model.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * The AppComponent adapters are not wrapped in DoubleCheck, so each get asks AppComponent again.
   * Whether that returns one shared object is up to AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * One cached list is passed to both the adapter factory and the presenter factory, so both hold
   * the same List object.
   */
  private Provider<List<User>> provideUserListProvider;

  private Provider<RecyclerView.Adapter> provideUserAdapterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * The model under its contract type, produced by the module from the cached UserModel.
   */
  private Provider<UserContract.Model> provideUserModelProvider;

  /**
   * The view comes from the module instance passed to the builder, not from the activity being
   * injected.
   */
  private Provider<UserContract.View> provideUserViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Only the Builder calls this, after build has checked both dependencies.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This is the only way to build the component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before any factory that takes it, e.g. the list before the
    // adapter, and both before the presenter. Assigning one later would hand a factory a null
    // field.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Creating the adapter through its factory also builds the list first, if it has not been
    // built yet.
    this.provideUserListProvider = DoubleCheck.provider(UserModule_ProvideUserListFactory.create(builder.userModule));
    this.provideUserAdapterProvider = DoubleCheck.provider(UserModule_ProvideUserAdapterFactory.create(builder.userModule, provideUserListProvider));
    this.provideRxPermissionsProvider = DoubleCheck.provider(UserModule_ProvideRxPermissionsFactory.create(builder.userModule));
    this.provideLayoutManagerProvider = DoubleCheck.provider(UserModule_ProvideLayoutManagerFactory.create(builder.userModule));
    // The concrete model is built from the repository manager, Gson and Application. It is cached,
    // so the contract-typed provider below returns the same object.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserModelProvider = DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets the model, view, error handler, application, image loader, app manager,
    // list and adapter. Its adapter is the same cached object that is injected into the activity.
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideUserListProvider, provideUserAdapterProvider));
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    // A DoubleCheck provider builds its object on the first get and returns that same object
    // afterwards. Injecting a second activity through this component therefore reuses the
    // presenter, the adapter and the rest.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    UserActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    UserActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    UserActivity_MembersInjector.injectMAdapter(instance, provideUserAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * initialize reads this once, so changing the builder after build does not affect a component
     * already built.
     */
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent must be set. A missing one fails here with an
     * IllegalStateException naming its class, rather than later during injection.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // checkNotNull throws NullPointerException at once for a null argument.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent throws NullPointerException with this message at the moment a
      // factory asks for the object.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
