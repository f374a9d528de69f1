/*
 * Injects HomeAllFragment's members for Dagger. It holds a presenter provider and, on each
 * injectMembers call, takes a presenter from it. That presenter goes to the base fragment's
 * injector, which sets the fragment's mPresenter field.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import com.elneno.online.elneno.mvp.presenter.fragment.home.HomeAllPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeAllFragment_MembersInjector implements MembersInjector<HomeAllFragment> {
  private final Provider<HomeAllPresenter> mPresenterProvider;

  public HomeAllFragment_MembersInjector(Provider<HomeAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeAllFragment> create(
      Provider<HomeAllPresenter> mPresenterProvider) {
    return new HomeAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeAllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
