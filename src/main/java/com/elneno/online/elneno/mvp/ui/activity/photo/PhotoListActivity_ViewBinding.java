/*
 * Connects PhotoListActivity to its layout. The constructor finds each required view from the
 * decor view and stores it in an activity field, and btn_to alone also gets a debounced listener
 * that calls onViewClicked. unbind may run once: it nulls those fields and removes the btn_to
 * listener.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.ui.widget.BaseNotificationView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the two photo lists, their refresh layouts, the header, the foot bars and the notice;
 * btn_to, which switches between the lists, goes to onViewClicked.
 */
public class PhotoListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second unbind is detected and rejected.
   */
  private PhotoListActivity target;

  /**
   * Kept apart from the activity's btn_to field so unbind can still remove the listener after that
   * field is nulled.
   */
  private View viewBtnTo;

  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // btn_to is both a field and a click target, so it is looked up once with findRequiredView and
    // then typed by castView, which throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_to, "field 'btn_to' and method 'onViewClicked'");
    target.btn_to = Utils.castView(view, R.id.btn_to, "field 'btn_to'", ImageView.class);
    viewBtnTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notificationView = Utils.findRequiredViewAsType(source, R.id.notificationView, "field 'notificationView'", BaseNotificationView.class);
    // The foot views are this package's own classes; they must exist in the activity's layout, or
    // findRequiredViewAsType throws.
    target.photoListFootHeaderView = Utils.findRequiredViewAsType(source, R.id.PhotoListFootHeaderView, "field 'photoListFootHeaderView'", PhotoListFootHeaderView.class);
    target.photoListFootFootView = Utils.findRequiredViewAsType(source, R.id.PhotoListFootFootView, "field 'photoListFootFootView'", PhotoListFootFootView.class);
    target.RLFoot = Utils.findRequiredViewAsType(source, R.id.RLFoot, "field 'RLFoot'", RelativeLayout.class);
    target.photoListBtnSelectedPhotosView = Utils.findRequiredViewAsType(source, R.id.PhotoListBtnSelectedPhotosView, "field 'photoListBtnSelectedPhotosView'", PhotoListBtnSelectedPhotosView.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl2, "field 'tl2'", TwinklingRefreshLayout.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl1, "field 'tl1'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.rl2 = null;
    target.ll = null;
    target.btn_to = null;
    target.notificationView = null;
    target.photoListFootHeaderView = null;
    target.photoListFootFootView = null;
    target.RLFoot = null;
    target.photoListBtnSelectedPhotosView = null;
    target.tl2 = null;
    target.tl1 = null;

    // Only btn_to had a listener, so it is the only one removed.
    viewBtnTo.setOnClickListener(null);
    viewBtnTo = null;
  }
}
