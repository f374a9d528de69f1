/*
 * Wires the photo share screen. A Builder gathers a PhotoShareModule and an AppComponent, build()
 * rejects a missing one, and initialize() links all providers once. The module supplies an
 * adapter, a list of PhotoShareAdapterBean, the view and the contract-typed model. The repository
 * manager, Gson, Application and three other services come from the AppComponent on demand.
 * inject() gives the activity the presenter plus the adapter and list. The adapter and list
 * providers are memoized and handed to both the presenter factory and inject(), so the presenter
 * and the activity hold one adapter and one list object.
 */
package com.elneno.online.elneno.di.component.photo;

import android.app.Application;

import com.elneno.online.elneno.di.module.photo.PhotoShareModule;
import com.elneno.online.elneno.di.module.photo.PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory;
import com.elneno.online.elneno.di.module.photo.PhotoShareModule_ProvidePhotoShareAdapterFactory;
import com.elneno.online.elneno.di.module.photo.PhotoShareModule_ProvidePhotoShareModelFactory;
import com.elneno.online.elneno.di.module.photo.PhotoShareModule_ProvidePhotoShareViewFactory;
import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.model.photo.PhotoShareModel;
import com.elneno.online.elneno.mvp.model.photo.PhotoShareModel_Factory;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSharePresenter;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSharePresenter_Factory;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoShareActivity_MembersInjector;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape Dagger 2.19 generates. Every binding here is @ActivityScope, so each
 * is wrapped in DoubleCheck: one instance per component, shared by the screen, presenter and model.
 */
public final class DaggerPhotoShareComponent implements PhotoShareComponent {
  /**
   * Not memoized: each get() re-asks the AppComponent. The other five AppComponent-backed fields
   * behave the same way.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * One adapter per component, shared by the presenter and the activity.
   */
  private Provider<PhotoShareAdapter> providePhotoShareAdapterProvider;

  /**
   * Shared list. The presenter and the activity get the same List object, so an element added
   * through one is seen through the other.
   */
  private Provider<List<PhotoShareAdapterBean>> providePhotoShareAdapterBeanListProvider;

  /**
   * Concrete model built from three AppComponent services. It is reached only through
   * providePhotoShareModelProvider, which exposes it as PhotoShareContract.Model.
   */
  private Provider<PhotoShareModel> photoShareModelProvider;

  private Provider<PhotoShareContract.Model> providePhotoShareModelProvider;

  private Provider<PhotoShareContract.View> providePhotoShareViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PhotoSharePresenter> photoSharePresenterProvider;

  /**
   * Private, so only Builder.build() constructs it, after both inputs have been checked.
   */
  private DaggerPhotoShareComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories capture the provider references passed in. If the presenter's
   * assignment came first, its factory would receive null fields where the model, view, adapter
   * and list providers belong.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.providePhotoShareAdapterProvider = DoubleCheck.provider(PhotoShareModule_ProvidePhotoShareAdapterFactory.create(builder.photoShareModule));
    // The list comes from the module with no inputs and does not pass through the model.
    this.providePhotoShareAdapterBeanListProvider = DoubleCheck.provider(PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory.create(builder.photoShareModule));
    this.photoShareModelProvider = DoubleCheck.provider(PhotoShareModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePhotoShareModelProvider = DoubleCheck.provider(PhotoShareModule_ProvidePhotoShareModelFactory.create(builder.photoShareModule, photoShareModelProvider));
    this.providePhotoShareViewProvider = DoubleCheck.provider(PhotoShareModule_ProvidePhotoShareViewFactory.create(builder.photoShareModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Eight providers, in the order PhotoSharePresenter_Factory.create declares. The last two are
    // the same memoized adapter and list providers that inject() reads.
    this.photoSharePresenterProvider = DoubleCheck.provider(PhotoSharePresenter_Factory.create(providePhotoShareModelProvider, providePhotoShareViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, providePhotoShareAdapterProvider, providePhotoShareAdapterBeanListProvider));
  }

  @Override
  public void inject(PhotoShareActivity photoShareActivity) {
    injectPhotoShareActivity(photoShareActivity);
  }

  /**
   * Whichever get() runs first creates each object and later gets return it, so this order does
   * not change which instances the activity receives. Repeated inject() calls on one component
   * hand out the same three objects.
   */
  private PhotoShareActivity injectPhotoShareActivity(PhotoShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, photoSharePresenterProvider.get());
    PhotoShareActivity_MembersInjector.injectAdapter(instance, providePhotoShareAdapterProvider.get());
    PhotoShareActivity_MembersInjector.injectList(instance, providePhotoShareAdapterBeanListProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhotoShareModule photoShareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the IllegalStateException
     * names PhotoShareModule.
     */
    public PhotoShareComponent build() {
      if (photoShareModule == null) {
        throw new IllegalStateException(PhotoShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoShareComponent(this);
    }

    /**
     * checkNotNull rejects null immediately; a repeated call keeps the last module.
     */
    public Builder photoShareModule(PhotoShareModule photoShareModule) {
      this.photoShareModule = Preconditions.checkNotNull(photoShareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges an AppComponent accessor into a Provider. It re-invokes the accessor on every get()
   * and throws NullPointerException with the message below if the accessor returns null.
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
   * Application bridge; the only bridge used by both the model and the presenter factories.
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
