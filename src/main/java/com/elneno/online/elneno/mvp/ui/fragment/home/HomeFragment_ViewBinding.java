/*
 * Assigns HomeFragment's list and title bar from the root view and gives three views, the back
 * icon, the add button and the navigation bar, one shared click handler. Because all three call
 * the same onViewClicked, that method has to tell them apart by view id. Each clickable view is
 * kept in its own field so unbind can remove its listener.
 */
package com.elneno.online.elneno.mvp.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

/**
 * Binds the home list and title bar; the back icon, the add button and the search bar go to
 * onViewClicked. unbind undoes both, once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per clickable view, used only by unbind to remove the listener.
   */
  private View viewIconBackBaseNavigationBars;

  private View viewBtnAdd;

  private View viewRlBaseNavigationBars;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The single local view is reused for each click target, and its value is copied to a field
    // before the next lookup replaces it.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The lookup is required: a layout without this id throws when binding.
    view = Utils.findRequiredView(source, R.id.icon_back_base_navigation_bars, "method 'onViewClicked'");
    viewIconBackBaseNavigationBars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_base_navigation_bars, "method 'onViewClicked'");
    viewRlBaseNavigationBars = view;
    // The navigation bar's listener also forwards its own view, so clicks on it reach the handler
    // with the bar as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_title = null;

    // Listeners are removed as well as fields cleared, so the views no longer reference the
    // fragment through the click callbacks.
    viewIconBackBaseNavigationBars.setOnClickListener(null);
    viewIconBackBaseNavigationBars = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewRlBaseNavigationBars.setOnClickListener(null);
    viewRlBaseNavigationBars = null;
  }
}
