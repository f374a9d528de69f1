/*
 * Binds PhotoListFootHeaderView to its layout. The constructor looks up each required view in the
 * source view, casts it and assigns it to the target's fields. It also attaches debouncing click
 * listeners that forward six ids to onViewClicked, and keeps those clickable views so unbind can
 * detach them. unbind clears the fields and listeners and may run only once.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoListFootHeaderView_ViewBinding implements Unbinder {
  private PhotoListFootHeaderView target;

  private View btnAddPhotosView;

  private View btnSelectallView;

  private View btnRightTextView;

  private View btnBackView;

  private View btnSelectView;

  private View btnCancelBlackView;

  /**
   * Uses the view itself as the root to search, which matches ButterKnife.bind(this) on a custom
   * view.
   */
  public PhotoListFootHeaderView_ViewBinding(PhotoListFootHeaderView target) {
    this(target, target);
  }

  public PhotoListFootHeaderView_ViewBinding(final PhotoListFootHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.barCenterRvBtn2 = Utils.findRequiredViewAsType(source, R.id.bar_center_rv_btn2, "field 'barCenterRvBtn2'", TextView.class);
    target.barCenterRvBtn1 = Utils.findRequiredViewAsType(source, R.id.bar_center_rv_btn1, "field 'barCenterRvBtn1'", TextView.class);
    target.barCenterRvBtn3 = Utils.findRequiredViewAsType(source, R.id.bar_center_rv_btn3, "field 'barCenterRvBtn3'", TextView.class);
    target.barCenterRvRl = Utils.findRequiredViewAsType(source, R.id.bar_center_rv_rl, "field 'barCenterRvRl'", RelativeLayout.class);
    // Views that are both a field and a click target are found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_photos, "field 'btnAddPhotos' and method 'onViewClicked'");
    target.btnAddPhotos = Utils.castView(view, R.id.btn_add_photos, "field 'btnAddPhotos'", ImageView.class);
    btnAddPhotosView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current click is handled, so rapid taps do not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barRl = Utils.findRequiredViewAsType(source, R.id.bar_rl, "field 'barRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_selectall, "field 'btnSelectall' and method 'onViewClicked'");
    target.btnSelectall = Utils.castView(view, R.id.btn_selectall, "field 'btnSelectall'", ImageView.class);
    btnSelectallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_text, "field 'btnRightText' and method 'onViewClicked'");
    target.btnRightText = Utils.castView(view, R.id.btn_right_text, "field 'btnRightText'", TextView.class);
    btnRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barSelectedRl = Utils.findRequiredViewAsType(source, R.id.bar_selected_rl, "field 'barSelectedRl'", RelativeLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // btn_back, btn_select and btn_cancel_black have no field on the target; only their click is
    // bound, and the view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onViewClicked'");
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_black, "method 'onViewClicked'");
    btnCancelBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoListFootHeaderView target = this.target;
    // target is nulled before anything else, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these target fields are null, so any later use of them in the header view
    // throws NullPointerException.
    target.barCenterRvBtn2 = null;
    target.barCenterRvBtn1 = null;
    target.barCenterRvBtn3 = null;
    target.barCenterRvRl = null;
    target.btnAddPhotos = null;
    target.barRl = null;
    target.btnSelectall = null;
    target.btnRightText = null;
    target.barSelectedRl = null;
    target.barTitle = null;

    // Detaching the listeners stops the views from calling into the released target.
    btnAddPhotosView.setOnClickListener(null);
    btnAddPhotosView = null;
    btnSelectallView.setOnClickListener(null);
    btnSelectallView = null;
    btnRightTextView.setOnClickListener(null);
    btnRightTextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnCancelBlackView.setOnClickListener(null);
    btnCancelBlackView = null;
  }
}
