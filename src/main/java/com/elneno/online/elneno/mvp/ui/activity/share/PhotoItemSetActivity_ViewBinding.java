package com.elneno.online.elneno.mvp.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.ui.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Copies the edit screen's views into PhotoItemSetActivity fields. Clicks on img, text_right and
 * btn_user go to onViewClicked.
 */
public class PhotoItemSetActivity_ViewBinding implements Unbinder {
  private PhotoItemSetActivity target;

  private View viewImg;

  private View viewTextRight;

  private View viewBtnUser;

  public PhotoItemSetActivity_ViewBinding(PhotoItemSetActivity target) {
    // Ids are looked up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoItemSetActivity_ViewBinding(final PhotoItemSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    // The cast throws if the view with this id is not an ImageView.
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ClearEditText.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", ClearEditText.class);
    target.etMood = Utils.findRequiredViewAsType(source, R.id.et_mood, "field 'etMood'", ClearEditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_user is only a click source with no field. Its view is kept so that unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_user, "method 'onViewClicked'");
    viewBtnUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoItemSetActivity target = this.target;
    // Calling unbind a second time throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvUser = null;
    target.imgUser = null;
    target.etTitle = null;
    target.etTag = null;
    target.etMood = null;
    target.text = null;
    target.textRight = null;

    // The listeners are cleared so the views no longer reference the finished activity.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewBtnUser.setOnClickListener(null);
    viewBtnUser = null;
  }
}
