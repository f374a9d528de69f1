/*
 * Fills PhotoShareActivity's injected members from three providers held since construction. The
 * presenter goes in through the base activity's injector. The adapter and the photo list go in
 * through two static setters that write the activity's package-visible fields directly. Each
 * injectMembers call takes one value from each provider.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoSharePresenter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoShareActivity_MembersInjector implements MembersInjector<PhotoShareActivity> {
  private final Provider<PhotoSharePresenter> mPresenterProvider;

  private final Provider<PhotoShareAdapter> adapterProvider;

  private final Provider<List<PhotoShareAdapterBean>> listProvider;

  public PhotoShareActivity_MembersInjector(
      Provider<PhotoSharePresenter> mPresenterProvider,
      Provider<PhotoShareAdapter> adapterProvider,
      Provider<List<PhotoShareAdapterBean>> listProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.listProvider = listProvider;
  }

  public static MembersInjector<PhotoShareActivity> create(
      Provider<PhotoSharePresenter> mPresenterProvider,
      Provider<PhotoShareAdapter> adapterProvider,
      Provider<List<PhotoShareAdapterBean>> listProvider) {
    return new PhotoShareActivity_MembersInjector(mPresenterProvider, adapterProvider, listProvider);
  }

  @Override
  public void injectMembers(PhotoShareActivity instance) {
    // mPresenter is inherited from BaseActivity, so its setter comes from
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectList(instance, listProvider.get());
  }

  // A plain field assignment that replaces any earlier adapter; a null from the provider is stored
  // as is.
  public static void injectAdapter(PhotoShareActivity instance, PhotoShareAdapter adapter) {
    instance.adapter = adapter;
  }

  // Assigns the list that setData later appends query results to and indexes with the current
  // page.
  public static void injectList(PhotoShareActivity instance, List<PhotoShareAdapterBean> list) {
    instance.list = list;
  }
}
