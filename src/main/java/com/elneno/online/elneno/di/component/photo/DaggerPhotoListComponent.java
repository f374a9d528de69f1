/*
 * Wires the photo list screen. A Builder collects a PhotoListModule and an AppComponent, build()
 * refuses to continue unless both are set, and the private constructor runs initialize() once to
 * link every provider into a graph. Nothing is created at that point; objects come into being on
 * the first get(), which happens inside inject(). The repository manager, Gson, Application and
 * other app services are fetched from the AppComponent on demand. The state object, two adapters,
 * view, model and presenter are memoized per component. Because the activity, model and presenter
 * all read the state through one memoized provider, all three end up with the same PhotoListState
 * instance.
 */
package com.elneno.online.elneno.di.component.photo;

import android.app.Application;

import com.elneno.online.elneno.di.module.photo.PhotoListModule;
import com.elneno.online.elneno.di.module.photo.PhotoListModule_ProvidePhotoLisFooterAdapterFactory;
import com.elneno.online.elneno.di.module.photo.PhotoListModule_ProvidePhotoLisHeadtAdapterFactory;
import com.elneno.online.elneno.di.module.photo.PhotoListModule_ProvidePhotoListModelFactory;
import com.elneno.online.elneno.di.module.photo.PhotoListModule_ProvidePhotoListStateFactory;
import com.elneno.online.elneno.di.module.photo.PhotoListModule_ProvidePhotoListViewFactory;
import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoListModel;
import com.elneno.online.elneno.mvp.model.photo.PhotoListModel_Factory;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListPresenter;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListPresenter_Factory;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoListActivity_MembersInjector;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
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
public final class DaggerPhotoListComponent implements PhotoListComponent {
  /**
   * Not memoized: every get() calls the AppComponent accessor again, so the AppComponent decides
   * how many instances exist. The other AppComponent-backed fields below work the same way.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Shared state holder. The model, the presenter and the activity all take it from this one
   * memoized provider, so a change made through any of them is visible to the other two.
   */
  private Provider<PhotoListState> providePhotoListStateProvider;

  private Provider<PhotoListFootAdapter> providePhotoLisFooterAdapterProvider;

  private Provider<PhotoLisHeadtAdapter> providePhotoLisHeadtAdapterProvider;

  /**
   * Concrete model built from four providers. Only providePhotoListModelProvider reads it, and
   * that provider routes it through the module so consumers see only PhotoListContract.Model.
   */
  private Provider<PhotoListModel> photoListModelProvider;

  private Provider<PhotoListContract.Model> providePhotoListModelProvider;

  /**
   * Supplied by the module's factory alone, with no other provider as input.
   */
  private Provider<PhotoListContract.View> providePhotoListViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PhotoListPresenter> photoListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs
   * for null.
   */
  private DaggerPhotoListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider objects it is given at this
   * moment, so a provider must be assigned before any later statement passes it on. For example,
   * assigning the presenter before the contract model would hand its factory a null field instead
   * of the model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The module factories read builder.photoListModule, which build() has guaranteed is non-null.
    this.providePhotoListStateProvider = DoubleCheck.provider(PhotoListModule_ProvidePhotoListStateFactory.create(builder.photoListModule));
    this.providePhotoLisFooterAdapterProvider = DoubleCheck.provider(PhotoListModule_ProvidePhotoLisFooterAdapterFactory.create(builder.photoListModule));
    this.providePhotoLisHeadtAdapterProvider = DoubleCheck.provider(PhotoListModule_ProvidePhotoLisHeadtAdapterFactory.create(builder.photoListModule));
    // The model receives the same memoized state provider that the presenter and activity use, so
    // it never gets a second PhotoListState.
    this.photoListModelProvider = DoubleCheck.provider(PhotoListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, providePhotoListStateProvider));
    this.providePhotoListModelProvider = DoubleCheck.provider(PhotoListModule_ProvidePhotoListModelFactory.create(builder.photoListModule, photoListModelProvider));
    this.providePhotoListViewProvider = DoubleCheck.provider(PhotoListModule_ProvidePhotoListViewFactory.create(builder.photoListModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Nine providers, in the parameter order PhotoListPresenter_Factory.create declares. The
    // adapter and state providers passed here are the very ones inject() later reads, so the
    // presenter and the activity share those objects.
    this.photoListPresenterProvider = DoubleCheck.provider(PhotoListPresenter_Factory.create(providePhotoListModelProvider, providePhotoListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, providePhotoLisFooterAdapterProvider, providePhotoLisHeadtAdapterProvider, providePhotoListStateProvider));
  }

  @Override
  public void inject(PhotoListActivity activity) {
    injectPhotoListActivity(activity);
  }

  /**
   * Pulls each value through its memoized provider. Calling inject() twice on one component, say
   * for two activity instances, gives both the same presenter, adapters and state; fresh objects
   * need a fresh component.
   */
  private PhotoListActivity injectPhotoListActivity(PhotoListActivity instance) {
    // The presenter goes first. If building it already created the adapters and state, the three
    // gets that follow return those cached instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, photoListPresenterProvider.get());
    PhotoListActivity_MembersInjector.injectMAdapterFoot(instance, providePhotoLisFooterAdapterProvider.get());
    PhotoListActivity_MembersInjector.injectMAdapterHeader(instance, providePhotoLisHeadtAdapterProvider.get());
    PhotoListActivity_MembersInjector.injectPhotoListState(instance, providePhotoListStateProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters may be called in any order, and a repeated call
   * keeps the last value.
   */
  public static final class Builder {
    private PhotoListModule photoListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither was set the IllegalStateException
     * names PhotoListModule.
     */
    public PhotoListComponent build() {
      if (photoListModule == null) {
        throw new IllegalStateException(PhotoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoListComponent(this);
    }

    /**
     * checkNotNull rejects a null argument at once, so build() can only ever report a setter that
     * was never called.
     */
    public Builder photoListModule(PhotoListModule photoListModule) {
      this.photoListModule = Preconditions.checkNotNull(photoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent accessor into a Provider. It stores only the component, re-invokes
   * the accessor on every get(), and throws NullPointerException with the message below if the
   * accessor returns null.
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

  /**
   * Same bridge for Gson; only the model factory uses it.
   */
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
   * Application bridge. Unlike the other bridges, it feeds two factories: the model's and the
   * presenter's.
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
