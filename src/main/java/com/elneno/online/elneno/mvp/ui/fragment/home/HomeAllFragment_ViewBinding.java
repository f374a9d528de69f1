/*
 * Assigns HomeAllFragment's list view from the given root and clears it again. The field is
 * non-null only between binding and unbind, and a missing recycler_view id makes construction
 * throw.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

/**
 * Binds the fragment's list from id recycler_view and clears it again on unbind.
 */
public class HomeAllFragment_ViewBinding implements Unbinder {
  private HomeAllFragment target;

  public HomeAllFragment_ViewBinding(HomeAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAllFragment target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
