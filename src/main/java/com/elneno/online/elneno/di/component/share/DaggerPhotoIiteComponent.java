/*
 * Wires the PhotoltemActivity screen. A Builder gathers a PhotoIiteModule and an AppComponent,
 * build() rejects a missing one, and initialize() links the providers once. The module supplies a
 * PhotoItemState, the view and the contract-typed model; the concrete model needs only the
 * repository manager, Gson and Application. inject() sets the activity's presenter and its
 * PhotoItemState. Because the state provider is memoized and also given to the presenter factory,
 * the activity and the presenter share one state object, while the model never receives it.
 */
package com.elneno.online.elneno.di.component.share;

import android.app.Application;

import com.elneno.online.elneno.di.module.share.PhotoIiteModule;
import com.elneno.online.elneno.di.module.share.PhotoIiteModule_ProvidePhotoIiteModelFactory;
import com.elneno.online.elneno.di.module.share.PhotoIiteModule_ProvidePhotoIiteViewFactory;
import com.elneno.online.elneno.di.module.share.PhotoIiteModule_ProvidePhotoItemStateFactory;
import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.elneno.online.elneno.mvp.model.share.PhotoIiteModel;
import com.elneno.online.elneno.mvp.model.share.PhotoIiteModel_Factory;
import com.elneno.online.elneno.mvp.presenter.share.PhotoIitePresenter;
import com.elneno.online.elneno.mvp.presenter.share.PhotoIitePresenter_Factory;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.elneno.mvp.ui.activity.share.PhotoltemActivity;
import com.elneno.online.elneno.mvp.ui.activity.share.PhotoltemActivity_MembersInjector;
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
public final class DaggerPhotoIiteComponent implements PhotoIiteComponent {
  /**
   * Not memoized: each get() calls the AppComponent accessor again. The other five
   * AppComponent-backed fields behave the same way.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized per component. The presenter and the activity read it from here; the model does not.
   */
  private Provider<PhotoItemState> providePhotoItemStateProvider;

  /**
   * Concrete model. Only providePhotoIiteModelProvider reads it, exposing it as
   * PhotoIiteContract.Model.
   */
  private Provider<PhotoIiteModel> photoIiteModelProvider;

  private Provider<PhotoIiteContract.Model> providePhotoIiteModelProvider;

  private Provider<PhotoIiteContract.View> providePhotoIiteViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PhotoIitePresenter> photoIitePresenterProvider;

  /**
   * Private, so only Builder.build() constructs it, after both inputs have passed the null checks.
   */
  private DaggerPhotoIiteComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because factories capture the provider references they are given. The state and
   * contract-model providers must be assigned before the presenter's factory receives them, or it
   * would hold null fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // State comes from the module with no other provider as input.
    this.providePhotoItemStateProvider = DoubleCheck.provider(PhotoIiteModule_ProvidePhotoItemStateFactory.create(builder.photoIiteModule));
    this.photoIiteModelProvider = DoubleCheck.provider(PhotoIiteModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePhotoIiteModelProvider = DoubleCheck.provider(PhotoIiteModule_ProvidePhotoIiteModelFactory.create(builder.photoIiteModule, photoIiteModelProvider));
    this.providePhotoIiteViewProvider = DoubleCheck.provider(PhotoIiteModule_ProvidePhotoIiteViewFactory.create(builder.photoIiteModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Seven providers, in the order PhotoIitePresenter_Factory.create declares. The state provider
    // is last and is the same one inject() reads.
    this.photoIitePresenterProvider = DoubleCheck.provider(PhotoIitePresenter_Factory.create(providePhotoIiteModelProvider, providePhotoIiteViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, providePhotoItemStateProvider));
  }

  @Override
  public void inject(PhotoltemActivity photoltemActivity) {
    injectPhotoltemActivity(photoltemActivity);
  }

  /**
   * Both gets go through memoized providers, so repeated inject() calls on one component reuse the
   * same presenter and state.
   */
  private PhotoltemActivity injectPhotoltemActivity(PhotoltemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, photoIitePresenterProvider.get());
    PhotoltemActivity_MembersInjector.injectPhotoItemState(instance, providePhotoItemStateProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhotoIiteModule photoIiteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the IllegalStateException
     * names PhotoIiteModule.
     */
    public PhotoIiteComponent build() {
      if (photoIiteModule == null) {
        throw new IllegalStateException(PhotoIiteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoIiteComponent(this);
    }

    /**
     * checkNotNull rejects null at once; a second call replaces the earlier module.
     */
    public Builder photoIiteModule(PhotoIiteModule photoIiteModule) {
      this.photoIiteModule = Preconditions.checkNotNull(photoIiteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges an AppComponent accessor into a Provider. It calls the accessor on every get() and
   * throws NullPointerException with the message below if it returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
   * Application bridge; the only bridge passed to both the model and the presenter factories.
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
   * RxErrorHandler bridge; only the presenter factory uses it.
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
   * AppManager bridge; only the presenter factory uses it.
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
