/*
 * Dagger members injector that gives PhotoShareFragment only its presenter, through the base
 * fragment's injector. Each injectMembers call takes one value from the provider. create is a
 * static factory equal to the constructor.
 */
package com.elneno.online.elneno.mvp.ui.fragment.photo;

import com.elneno.online.elneno.mvp.presenter.fragment.photo.PhotoSharePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoShareFragment_MembersInjector
    implements MembersInjector<PhotoShareFragment> {
  private final Provider<PhotoSharePresenter> mPresenterProvider;

  public PhotoShareFragment_MembersInjector(Provider<PhotoSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoShareFragment> create(
      Provider<PhotoSharePresenter> mPresenterProvider) {
    return new PhotoShareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoShareFragment instance) {
    // This is the fragment's only injected field, and it must be set before onViewClicked uses
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
