/*
 * Every view-dependent binding reads the view given to the constructor. RxPermissions and the
 * layout manager both call view.getActivity(), so the view must already have its activity when the
 * component first asks for them. Because each binding is ActivityScope, it is built once per
 * component, and the List<User> given to the adapter is the same instance that any other injection
 * of that type receives.
 */
package com.elneno.online.elneno.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.UserModel;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.elneno.online.elneno.mvp.ui.adapter.UserAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the demo user list: the view, its model, permissions, the layout manager, and one list
 * shared by the presenter and the adapter.
 */
@Module
public class UserModule {
    private UserContract.View view;

    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        // Binds the contract to UserModel, which Dagger builds through its @Inject constructor.
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<User> provideUserList() {
        // Starts empty; whoever holds this scoped instance fills it.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideUserAdapter(List<User> list) {
        // Takes the scoped list through the parameter rather than making a new one.
        return new UserAdapter(list);
    }
}
