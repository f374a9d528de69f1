/*
 * Assigns PhotoItemWebActivity's image and four text fields from its layout and routes the back
 * button to onViewClicked. The one-argument constructor searches the activity's whole window, and
 * the other searches under a supplied root. unbind clears the fields and the click listener, and
 * it may run only once per binding.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoItemWebActivity_ViewBinding implements Unbinder {
  private PhotoItemWebActivity target;

  /**
   * Held so that unbind can detach the click listener from the same back view.
   */
  private View btnBackView;

  @UiThread
  public PhotoItemWebActivity_ViewBinding(PhotoItemWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoItemWebActivity_ViewBinding(final PhotoItemWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class throws at bind time, and
    // the message names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'tvMood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Repeat taps are debounced, so rapid clicks call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoItemWebActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvMood = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
