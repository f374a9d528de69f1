/*
 * Injects a presenter into PhotoSearchActivity. The provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one presenter from it and stores it in the
 * activity.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import com.elneno.online.elneno.mvp.presenter.photo.PhotoSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoSearchActivity_MembersInjector implements MembersInjector<PhotoSearchActivity> {
  private final Provider<PhotoSearchPresenter> mPresenterProvider;

  public PhotoSearchActivity_MembersInjector(Provider<PhotoSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoSearchActivity> create(
      Provider<PhotoSearchPresenter> mPresenterProvider) {
    return new PhotoSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoSearchActivity instance) {
    // mPresenter is inherited from BaseActivity, so the base activity's injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
