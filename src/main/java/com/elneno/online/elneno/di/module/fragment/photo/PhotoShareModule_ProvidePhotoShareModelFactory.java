/*
 * Dagger factory that produces PhotoShareContract.Model by taking a PhotoShareModel from its
 * provider and passing it to PhotoShareModule.providePhotoShareModel. The instance method get and
 * the static provideInstance share one path, so code holding only the module and provider can
 * build the model the same way.
 */
package com.elneno.online.elneno.di.module.fragment.photo;

import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.fragment.photo.PhotoShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoShareModule_ProvidePhotoShareModelFactory implements Factory<PhotoShareContract.Model> {
    private final PhotoShareModule module;
    /**
     * Supplies the concrete model; it is queried once per get, not at construction.
     */
    private final Provider<PhotoShareModel> modelProvider;

    public PhotoShareModule_ProvidePhotoShareModelFactory(PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PhotoShareContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static PhotoShareContract.Model provideInstance(PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
        return proxyProvidePhotoShareModel(module, modelProvider.get());
    }

    public static PhotoShareModule_ProvidePhotoShareModelFactory create(PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
        return new PhotoShareModule_ProvidePhotoShareModelFactory(module, modelProvider);
    }

    public static PhotoShareContract.Model proxyProvidePhotoShareModel(PhotoShareModule instance, PhotoShareModel model) {
        // A null from the module throws a NullPointerException with this message rather than
        // reaching the injection target.
        return Preconditions.checkNotNull(instance.providePhotoShareModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
