/*
 * Connects UserInfoActivity to its layout. The constructor looks up each required view by id,
 * assigns seven of them to the activity's fields, and attaches debounced click listeners to five
 * row views, all of which call onViewClicked. Those five views are kept here only so that unbind
 * can drop their listeners. unbind also nulls the activity's fields and may run once.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile's avatar and texts; the avatar and nickname rows and the three bind rows
 * go to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which marks the binding as spent.
   */
  private UserInfoActivity target;

  private View viewBtnHeadPortrait;

  private View viewBtnNickname;

  private View viewBtnBindWx;

  private View viewBtnBindQQ;

  private View viewBtnBindWb;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tvWb'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // These rows only need a listener, so the view goes into a field of this class rather than the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_HeadPortrait, "method 'onViewClicked'");
    viewBtnHeadPortrait = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after a click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nickname, "method 'onViewClicked'");
    viewBtnNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "method 'onViewClicked'");
    viewBtnBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_QQ, "method 'onViewClicked'");
    viewBtnBindQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wb, "method 'onViewClicked'");
    viewBtnBindWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvWx = null;
    target.tvQq = null;
    target.tvWb = null;
    target.text = null;

    // Removing the listeners stops the rows from keeping the activity reachable after unbind.
    viewBtnHeadPortrait.setOnClickListener(null);
    viewBtnHeadPortrait = null;
    viewBtnNickname.setOnClickListener(null);
    viewBtnNickname = null;
    viewBtnBindWx.setOnClickListener(null);
    viewBtnBindWx = null;
    viewBtnBindQQ.setOnClickListener(null);
    viewBtnBindQQ = null;
    viewBtnBindWb.setOnClickListener(null);
    viewBtnBindWb = null;
  }
}
