/*
 * Wires the photo search screen. A Builder gathers a PhotoSearchModule and an AppComponent,
 * build() insists both are present, and initialize() links the providers once without creating
 * anything. The model is built from the repository manager, Gson and Application, then exposed
 * through the module as PhotoSearchContract.Model. The presenter combines that model with the
 * module's view and three more app services. inject() sets only the activity's presenter, and
 * because that provider is memoized, every activity injected by one component gets the same
 * presenter.
 */
package com.elneno.online.elneno.di.component.photo;

import android.app.Application;

import com.elneno.online.elneno.di.module.photo.PhotoSearchModule;
import com.elneno.online.elneno.di.module.photo.PhotoSearchModule_ProvidePhotoSearchModelFactory;
import com.elneno.online.elneno.di.module.photo.PhotoSearchModule_ProvidePhotoSearchViewFactory;
import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoSearchModel;
import com.elneno.online.elneno.mvp.model.photo.PhotoSearchModel_Factory;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSearchPresenter;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSearchPresenter_Factory;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoSearchActivity;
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
public final class DaggerPhotoSearchComponent implements PhotoSearchComponent {
  /**
   * Not memoized: each get() calls the AppComponent accessor again, leaving instance counts to the
   * AppComponent. The other five AppComponent-backed fields behave the same way.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model. Only providePhotoSearchModelProvider reads it, passing it through the module
   * as the contract type.
   */
  private Provider<PhotoSearchModel> photoSearchModelProvider;

  private Provider<PhotoSearchContract.Model> providePhotoSearchModelProvider;

  /**
   * Comes from the module's factory alone, with no other provider as input.
   */
  private Provider<PhotoSearchContract.View> providePhotoSearchViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PhotoSearchPresenter> photoSearchPresenterProvider;

  /**
   * Private, so only Builder.build() constructs it, after both inputs have passed the null checks.
   */
  private DaggerPhotoSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory receives it, because factories capture
   * the references handed to them. Swapping the concrete model's and the contract model's
   * assignments would give the module factory a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // No module input and no state object here: the search model depends only on three
    // AppComponent services.
    this.photoSearchModelProvider = DoubleCheck.provider(PhotoSearchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePhotoSearchModelProvider = DoubleCheck.provider(PhotoSearchModule_ProvidePhotoSearchModelFactory.create(builder.photoSearchModule, photoSearchModelProvider));
    this.providePhotoSearchViewProvider = DoubleCheck.provider(PhotoSearchModule_ProvidePhotoSearchViewFactory.create(builder.photoSearchModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six providers, in the order PhotoSearchPresenter_Factory.create expects. Application is the
    // one service shared with the model.
    this.photoSearchPresenterProvider = DoubleCheck.provider(PhotoSearchPresenter_Factory.create(providePhotoSearchModelProvider, providePhotoSearchViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PhotoSearchActivity activity) {
    injectPhotoSearchActivity(activity);
  }

  /**
   * The first call builds the presenter and caches it; later inject() calls on the same component
   * reuse that instance.
   */
  private PhotoSearchActivity injectPhotoSearchActivity(PhotoSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, photoSearchPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhotoSearchModule photoSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the error names
     * PhotoSearchModule.
     */
    public PhotoSearchComponent build() {
      if (photoSearchModule == null) {
        throw new IllegalStateException(PhotoSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSearchComponent(this);
    }

    /**
     * checkNotNull rejects null at once; a second call replaces the earlier module.
     */
    public Builder photoSearchModule(PhotoSearchModule photoSearchModule) {
      this.photoSearchModule = Preconditions.checkNotNull(photoSearchModule);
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
   * Application bridge; it is the only bridge passed to both the model and the presenter
   * factories.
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
