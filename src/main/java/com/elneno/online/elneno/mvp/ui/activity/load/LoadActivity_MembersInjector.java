/*
 * Supplies LoadActivity's presenter: create wraps a Provider of LoadPresenter, and injectMembers
 * takes one presenter from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import com.elneno.online.elneno.mvp.presenter.load.LoadPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadActivity_MembersInjector implements MembersInjector<LoadActivity> {
  private final Provider<LoadPresenter> mPresenterProvider;

  public LoadActivity_MembersInjector(Provider<LoadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadActivity> create(Provider<LoadPresenter> mPresenterProvider) {
    return new LoadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadActivity instance) {
    // The provider is asked again on each injectMembers call, so its scope decides whether
    // activities share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
