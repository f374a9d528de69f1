/*
 * Binds the foot view's delete, untag and tag buttons to its fields and sends their debounced
 * clicks to onViewClicked, which tells them apart by id. The three views are also kept here, so
 * unbind, which may run once, can drop their listeners after nulling the fields.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoListFootFootView_ViewBinding implements Unbinder {
  private PhotoListFootFootView target;

  private View btnDeleteView;

  private View btnUntagView;

  private View btnTagView;

  public PhotoListFootFootView_ViewBinding(PhotoListFootFootView target) {
    // The foot view is the search root for its own inflated buttons.
    this(target, target);
  }

  public PhotoListFootFootView_ViewBinding(final PhotoListFootFootView target, View source) {
    this.target = target;

    View view;
    // Each button is found once, stored through castView as a TextView and given a listener;
    // castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_untag, "field 'btnUntag' and method 'onViewClicked'");
    target.btnUntag = Utils.castView(view, R.id.btn_untag, "field 'btnUntag'", TextView.class);
    btnUntagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tag, "field 'btnTag' and method 'onViewClicked'");
    target.btnTag = Utils.castView(view, R.id.btn_tag, "field 'btnTag'", TextView.class);
    btnTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoListFootFootView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.btnUntag = null;
    target.btnTag = null;

    // Listeners are removed through the views kept here, since the target's fields were just
    // nulled.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnUntagView.setOnClickListener(null);
    btnUntagView = null;
    btnTagView.setOnClickListener(null);
    btnTagView = null;
  }
}
