/*
 * Assigns PhotoShareFragment's image and two text fields from the given root and sends clicks on
 * the mood row to onViewClicked. unbind clears the fields and the listener and throws if called a
 * second time. Between the two calls, the fragment's views and its mood click are live.
 */
package com.elneno.online.elneno.mvp.ui.fragment.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoShareFragment_ViewBinding implements Unbinder {
  private PhotoShareFragment target;

  /**
   * Kept so that unbind can remove the listener from the mood row.
   */
  private View rlMoodView;

  @UiThread
  public PhotoShareFragment_ViewBinding(final PhotoShareFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'tvMood'", TextView.class);
    // The mood row is required even though it has no field of its own. Without it, binding throws.
    view = Utils.findRequiredView(source, R.id.rl_mood, "method 'onViewClicked'");
    rlMoodView = view;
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
    PhotoShareFragment target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTime = null;
    target.tvMood = null;

    rlMoodView.setOnClickListener(null);
    rlMoodView = null;
  }
}
