/*
 * Dagger members injector for PhotoltemActivity. On each injectMembers call it takes a fresh value
 * from each provider, sets the presenter through BaseActivity's injector and then assigns the
 * photoItemState field.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import com.elneno.online.elneno.mvp.presenter.share.PhotoIitePresenter;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoltemActivity_MembersInjector implements MembersInjector<PhotoltemActivity> {
  private final Provider<PhotoIitePresenter> mPresenterProvider;

  private final Provider<PhotoItemState> photoItemStateProvider;

  public PhotoltemActivity_MembersInjector(Provider<PhotoIitePresenter> mPresenterProvider,
      Provider<PhotoItemState> photoItemStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.photoItemStateProvider = photoItemStateProvider;
  }

  public static MembersInjector<PhotoltemActivity> create(
      Provider<PhotoIitePresenter> mPresenterProvider,
      Provider<PhotoItemState> photoItemStateProvider) {
    @SuppressWarnings("unchecked")
    MembersInjector result = new PhotoltemActivity_MembersInjector(mPresenterProvider, photoItemStateProvider);
    return result;
  }

  @Override
  public void injectMembers(PhotoltemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPhotoItemState(instance, photoItemStateProvider.get());
  }

  // Writes the package-private field directly, which works because this class is in the same
  // package as the activity.
  public static void injectPhotoItemState(PhotoltemActivity instance,
      PhotoItemState photoItemState) {
    instance.photoItemState = photoItemState;
  }
}
