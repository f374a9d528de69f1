/*
 * Dagger members injector that fills HomeFragment's presenter and adapter fields. Each
 * injectMembers call asks each provider once. The presenter goes through the base fragment's
 * injector and the adapter is assigned directly. create is a static factory equal to the
 * constructor. The public static injectMAdapter lets callers set the adapter alone.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import com.elneno.online.elneno.mvp.presenter.fragment.home.HomePresenter;
import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<HomeFragmentAdapter> mAdapterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider, Provider<HomeFragmentAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider, Provider<HomeFragmentAdapter> mAdapterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Presenter first, then adapter. Both are plain field writes, so the fragment must not use
    // either before injection has run.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(HomeFragment instance, HomeFragmentAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
