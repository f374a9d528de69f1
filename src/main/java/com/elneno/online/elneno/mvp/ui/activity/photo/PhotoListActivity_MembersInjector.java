/*
 * Fills the @Inject fields of PhotoListActivity from four providers. injectMembers takes one value
 * from each provider per call. The presenter is set through BaseActivity's injector, then the foot
 * adapter, header adapter and state are set through the static methods below. Those methods write
 * the fields directly, so the fields must stay non-private and in this package.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import com.elneno.online.elneno.mvp.presenter.photo.PhotoListPresenter;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoListActivity_MembersInjector implements MembersInjector<PhotoListActivity> {
  private final Provider<PhotoListPresenter> mPresenterProvider;

  private final Provider<PhotoListFootAdapter> mAdapterFootProvider;

  private final Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider;

  private final Provider<PhotoListState> photoListStateProvider;

  public PhotoListActivity_MembersInjector(
      Provider<PhotoListPresenter> mPresenterProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterFootProvider = mAdapterFootProvider;
    this.mAdapterHeaderProvider = mAdapterHeaderProvider;
    this.photoListStateProvider = photoListStateProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor unchanged.
   */
  public static MembersInjector<PhotoListActivity> create(
      Provider<PhotoListPresenter> mPresenterProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    return new PhotoListActivity_MembersInjector(
        mPresenterProvider,
        mAdapterFootProvider,
        mAdapterHeaderProvider,
        photoListStateProvider);
  }

  @Override
  public void injectMembers(PhotoListActivity instance) {
    // mPresenter is declared on BaseActivity, so it is assigned through that class's own injector
    // rather than here.
    BaseActivity_MembersInjector.<PhotoListPresenter>injectMPresenter(
        instance, mPresenterProvider.get());
    injectMAdapterFoot(instance, mAdapterFootProvider.get());
    injectMAdapterHeader(instance, mAdapterHeaderProvider.get());
    injectPhotoListState(instance, photoListStateProvider.get());
  }

  /**
   * Direct field assignment, usable without an injector instance, for example by a component that
   * already holds the adapter.
   */
  public static void injectMAdapterFoot(
      PhotoListActivity instance, PhotoListFootAdapter mAdapterFoot) {
    instance.mAdapterFoot = mAdapterFoot;
  }

  public static void injectMAdapterHeader(
      PhotoListActivity instance, PhotoLisHeadtAdapter mAdapterHeader) {
    instance.mAdapterHeader = mAdapterHeader;
  }

  public static void injectPhotoListState(
      PhotoListActivity instance, PhotoListState photoListState) {
    instance.photoListState = photoListState;
  }
}
