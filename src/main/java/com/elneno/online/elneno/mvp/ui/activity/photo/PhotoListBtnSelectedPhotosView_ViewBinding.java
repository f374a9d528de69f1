/*
 * Binds the view's single button, btn_selected_photos, to the btnSelectedPhotos field and routes
 * its debounced clicks to onViewClicked; unbind, allowed once, clears both.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoListBtnSelectedPhotosView_ViewBinding implements Unbinder {
  private PhotoListBtnSelectedPhotosView target;

  private View btnSelectedPhotosView;

  public PhotoListBtnSelectedPhotosView_ViewBinding(PhotoListBtnSelectedPhotosView target) {
    // A custom view is its own search root, so the button is looked up among its inflated
    // children.
    this(target, target);
  }

  public PhotoListBtnSelectedPhotosView_ViewBinding(final PhotoListBtnSelectedPhotosView target, View source) {
    this.target = target;

    View view;
    // Found once as a plain view, then castView checks that it is a TextView before it is stored
    // in the field.
    view = Utils.findRequiredView(source, R.id.btn_selected_photos, "field 'btnSelectedPhotos' and method 'onViewClicked'");
    target.btnSelectedPhotos = Utils.castView(view, R.id.btn_selected_photos, "field 'btnSelectedPhotos'", TextView.class);
    btnSelectedPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoListBtnSelectedPhotosView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectedPhotos = null;

    btnSelectedPhotosView.setOnClickListener(null);
    btnSelectedPhotosView = null;
  }
}
