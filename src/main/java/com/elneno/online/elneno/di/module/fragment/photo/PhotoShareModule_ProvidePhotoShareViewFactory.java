/*
 * Dagger factory for PhotoShareContract.View that returns the view held by the given
 * PhotoShareModule, passing through provideInstance and proxyProvidePhotoShareView with a null
 * check and keeping no state besides the module.
 */
package com.elneno.online.elneno.di.module.fragment.photo;

import com.elneno.online.elneno.mvp.contract.fragment.photo.PhotoShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoShareModule_ProvidePhotoShareViewFactory implements Factory<PhotoShareContract.View> {
    private final PhotoShareModule module;

    public PhotoShareModule_ProvidePhotoShareViewFactory(PhotoShareModule module) {
        this.module = module;
    }

    @Override
    public PhotoShareContract.View get() {
        return provideInstance(module);
    }

    public static PhotoShareContract.View provideInstance(PhotoShareModule module) {
        return proxyProvidePhotoShareView(module);
    }

    /**
     * Static creation lets the factory be built from the module alone, with no other dependencies
     * to resolve.
     */
    public static PhotoShareModule_ProvidePhotoShareViewFactory create(PhotoShareModule module) {
        return new PhotoShareModule_ProvidePhotoShareViewFactory(module);
    }

    public static PhotoShareContract.View proxyProvidePhotoShareView(PhotoShareModule instance) {
        // A module built with a null view fails here with a NullPointerException.
        return Preconditions.checkNotNull(instance.providePhotoShareView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
