/*
 * Provides a LoadActivity with its presenter, built from a LoadModule and an AppComponent. The
 * Builder requires both inputs, and initialize connects the model, view and presenter providers so
 * that each factory receives the providers it depends on. The nested Provider classes forward to
 * AppComponent on every get, while the screen's own objects are memoized and created lazily on the
 * first inject.
 */
package com.elneno.online.elneno.di.component.load;

import android.app.Application;

import com.elneno.online.elneno.di.module.load.LoadModule;
import com.elneno.online.elneno.di.module.load.LoadModule_ProvideLoadModelFactory;
import com.elneno.online.elneno.di.module.load.LoadModule_ProvideLoadViewFactory;
import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.elneno.online.elneno.mvp.model.load.LoadModel;
import com.elneno.online.elneno.mvp.model.load.LoadModel_Factory;
import com.elneno.online.elneno.mvp.presenter.load.LoadPresenter;
import com.elneno.online.elneno.mvp.presenter.load.LoadPresenter_Factory;
import com.elneno.online.elneno.mvp.ui.activity.load.LoadActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.19 generates. Every binding here is @ActivityScope, so each
 * is wrapped in DoubleCheck: one instance per component, shared by the screen, presenter and model.
 */
public final class DaggerLoadComponent implements LoadComponent {
  /**
   * Forwards to AppComponent.repositoryManager on each get; nothing is kept between calls.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Builds the concrete LoadModel from repository manager, Gson and Application; it reaches the
   * presenter only through provideLoadModelProvider.
   */
  private Provider<LoadModel> loadModelProvider;

  /**
   * Exposes the memoized LoadModel as LoadContract.Model through the module's provide method.
   */
  private Provider<LoadContract.Model> provideLoadModelProvider;

  /**
   * Takes the view from the module alone, so the module must already hold it before the first get.
   */
  private Provider<LoadContract.View> provideLoadViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized, so every inject through this component hands out the same LoadPresenter.
   */
  private Provider<LoadPresenter> loadPresenterProvider;

  /**
   * Only Builder.build calls this, after confirming both inputs are set.
   */
  private DaggerLoadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each create call captures the provider fields as they are at that
   * moment, so a provider assigned after its consumer would be passed in as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Creation is deferred; repository manager, Gson and Application are first requested when the
    // model is first needed.
    this.loadModelProvider = DoubleCheck.provider(LoadModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The concrete model is memoized first and then wrapped again, so repeated gets give the same
    // model object.
    this.provideLoadModelProvider = DoubleCheck.provider(LoadModule_ProvideLoadModelFactory.create(builder.loadModule, loadModelProvider));
    this.provideLoadViewProvider = DoubleCheck.provider(LoadModule_ProvideLoadViewFactory.create(builder.loadModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must follow LoadPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.loadPresenterProvider = DoubleCheck.provider(LoadPresenter_Factory.create(provideLoadModelProvider, provideLoadViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call builds the whole chain; later calls on this component reuse it.
   */
  @Override
  public void inject(LoadActivity activity) {
    injectLoadActivity(activity);
  }

  private LoadActivity injectLoadActivity(LoadActivity instance) {
    // Sets the activity's mPresenter field through the framework's base-activity injector, the
    // only member injected here.
    BaseActivity_MembersInjector.injectMPresenter(instance, loadPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the two inputs; a second call to a setter replaces the earlier value.
   */
  public static final class Builder {
    private LoadModule loadModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module first.
     */
    public LoadComponent build() {
      if (loadModule == null) {
        throw new IllegalStateException(LoadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoadComponent(this);
    }

    /**
     * A null module throws NullPointerException here, before build is reached.
     */
    public Builder loadModule(LoadModule loadModule) {
      this.loadModule = Preconditions.checkNotNull(loadModule);
      return this;
    }

    /**
     * Same immediate null rejection for the AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Repository manager adapter; its result is not memoized and is fetched anew on every get.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with the shown message if AppComponent returns null.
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

  /**
   * Application adapter shared by the model and presenter factories.
   */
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

  /**
   * Error handler adapter used only by the presenter factory.
   */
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

  /**
   * Image loader adapter used only by the presenter factory.
   */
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

  /**
   * App manager adapter, the last presenter dependency taken from AppComponent.
   */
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
