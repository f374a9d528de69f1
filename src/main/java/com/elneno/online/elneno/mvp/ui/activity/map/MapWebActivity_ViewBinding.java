/*
 * Binds the map activity's web view, image view and layout to their fields and routes the share
 * and close buttons to onViewClicked. The constructor fills the fields and listeners, and unbind
 * reverses both.
 */
package com.elneno.online.elneno.mvp.ui.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;
import com.tencent.smtt.sdk.WebView;

public class MapWebActivity_ViewBinding implements Unbinder {
  private MapWebActivity target;

  /**
   * Keeps the button views so unbind can detach their listeners.
   */
  private View view2131230806;

  private View view2131230786;

  @UiThread
  public MapWebActivity_ViewBinding(MapWebActivity target) {
    // Looks up views from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapWebActivity_ViewBinding(final MapWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.web_ll = Utils.findRequiredViewAsType(source, R.id.web_ll, "field 'web_ll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131230806 = view;
    // The debouncing listener ignores a second click that comes too fast, so share or close runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapWebActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.img = null;
    target.web_ll = null;

    // Removing the listeners drops their references to the activity held through the buttons.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
