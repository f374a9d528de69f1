/*
 * Connects AchievementActivity's viewpager and radioGroup fields to views found by id, and clears
 * them again in unbind. The layout must already be set when binding, and unbind may run only once.
 */
package com.elneno.online.elneno.mvp.ui.activity.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // The decor view as root lets the lookup cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or its view
    // has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.radioGroup = null;
  }
}
