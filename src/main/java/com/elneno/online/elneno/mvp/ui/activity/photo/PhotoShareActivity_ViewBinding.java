/*
 * Connects PhotoShareActivity to its layout from the window's decor view. Six views go into
 * activity fields. Five more, fenxiangweizhi, zuiai, biaoqian, shanchu and btn_photo_item_share,
 * are found only to attach a debounced listener that calls onViewClicked. Those five are held in
 * this class so unbind, allowed once, can remove the listeners after clearing the fields.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

/**
 * Binds the pager's title bar, toolbar and list; the five toolbar buttons go to onViewClicked,
 * which acts on the page shown.
 */
public class PhotoShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the bindings are gone, and another unbind throws.
   */
  private PhotoShareActivity target;

  private View viewFenxiangweizhi;

  private View viewZuiai;

  private View viewBiaoqian;

  private View viewShanchu;

  private View viewBtnPhotoItemShare;

  public PhotoShareActivity_ViewBinding(PhotoShareActivity target) {
    // Searching the decor view needs the activity's content view set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoShareActivity_ViewBinding(final PhotoShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with IllegalStateException, naming the field, if an id is
    // missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img_zuiaiimg = Utils.findRequiredViewAsType(source, R.id.img_zuiaiimg, "field 'img_zuiaiimg'", ImageView.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These buttons are not activity fields, so each view is kept here for unbind, and
    // findRequiredView only checks that it exists.
    view = Utils.findRequiredView(source, R.id.fenxiangweizhi, "method 'onViewClicked'");
    viewFenxiangweizhi = view;
    // The debounced listener ignores further taps until the main thread has handled the last one,
    // so a double tap runs the toolbar action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuiai, "method 'onViewClicked'");
    viewZuiai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaoqian, "method 'onViewClicked'");
    viewBiaoqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanchu, "method 'onViewClicked'");
    viewShanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_item_share, "method 'onViewClicked'");
    viewBtnPhotoItemShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img_zuiaiimg = null;
    target.rl_bar = null;
    target.fenxiang = null;
    target.ll_btns = null;
    target.recyclerView = null;

    // Dropping the listeners lets the toolbar views stop referring to the activity once unbound.
    viewFenxiangweizhi.setOnClickListener(null);
    viewFenxiangweizhi = null;
    viewZuiai.setOnClickListener(null);
    viewZuiai = null;
    viewBiaoqian.setOnClickListener(null);
    viewBiaoqian = null;
    viewShanchu.setOnClickListener(null);
    viewShanchu = null;
    viewBtnPhotoItemShare.setOnClickListener(null);
    viewBtnPhotoItemShare = null;
  }
}
