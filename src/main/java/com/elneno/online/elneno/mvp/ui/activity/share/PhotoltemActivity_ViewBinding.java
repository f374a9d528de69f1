/*
 * Connects the share screen's layout views to PhotoltemActivity's fields and sends their clicks to
 * its single onViewClicked handler. The constructor looks up every view by id under one root view.
 * Most views are both stored on the activity and given a click listener. root_view and zxingImg
 * are only stored, and the last seven (edit, preview, back, download, wechat, pyq, weibo) only get
 * a listener. Each clickable view is also kept here so that unbind can later detach its listener.
 * unbind must run exactly once, after binding.
 */
package com.elneno.online.elneno.mvp.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoltemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, the bindings have already been
   * released, and a second unbind call fails.
   */
  private PhotoltemActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can remove
   * it. The seven fields from iconEditViewClick on are the only references this binding keeps to
   * their views, because the activity has no field for them.
   */
  private View imgViewClick;
  private View iconNavViewClick;
  private View iconVoiceViewClick;
  private View tvTitleViewClick;
  private View tvTimeViewClick;
  private View tvMoodViewClick;
  private View tvUserViewClick;
  private View imgUserViewClick;
  private View tvTagViewClick;
  private View buttonQqViewClick;
  private View buttonQzoneViewClick;
  private View iconEditViewClick;
  private View iconPreviewViewClick;
  private View iconBackViewClick;
  private View buttonDownloadViewClick;
  private View buttonWechatViewClick;
  private View buttonPyqViewClick;
  private View buttonWeiboViewClick;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found. The activity's content must already be set, or the required lookups below will
   * fail.
   */
  public PhotoltemActivity_ViewBinding(PhotoltemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is stored first, so unbind has an activity to clear. Each required lookup throws if the
   * id is missing from the layout, and its message names the field or method that needed it.
   */
  public PhotoltemActivity_ViewBinding(final PhotoltemActivity target, View source) {
    this.target = target;

    View view;
    // Only the root layout is stored; it gets no click handling here.
    target.rood_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rood_view'", RelativeLayout.class);
    // Finds the view once and reuses it for two things: the cast into the typed field and the
    // listener. The cast fails if the layout's view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgViewClick = view;
    // The debouncing listener filters out repeated rapid clicks before calling doClick. Every
    // listener in this constructor forwards to the same onViewClicked, so that method must tell
    // the views apart, for example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_nav, "field 'iconNav' and method 'onViewClicked'");
    target.iconNav = Utils.castView(view, R.id.icon_nav, "field 'iconNav'", ImageView.class);
    iconNavViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_voice, "field 'iconVoice' and method 'onViewClicked'");
    target.iconVoice = Utils.castView(view, R.id.icon_voice, "field 'iconVoice'", ImageView.class);
    iconVoiceViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QR image is only stored, so tapping it does nothing through this binding.
    target.zxingImg = Utils.findRequiredViewAsType(source, R.id.zxingImg, "field 'zxingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood, "field 'tvMood' and method 'onViewClicked'");
    target.tvMood = Utils.castView(view, R.id.tv_mood, "field 'tvMood'", TextView.class);
    tvMoodViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    // The cast needs this view to be a CircleImageView, not just a plain ImageView.
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    imgUserViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_qq, "field 'buttonQq' and method 'onViewClicked'");
    // The QQ and Qzone buttons are LinearLayouts, so a click anywhere inside the row reaches
    // onViewClicked.
    target.buttonQq = Utils.castView(view, R.id.button_qq, "field 'buttonQq'", LinearLayout.class);
    buttonQqViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_qzone, "field 'buttonQzone' and method 'onViewClicked'");
    target.buttonQzone = Utils.castView(view, R.id.button_qzone, "field 'buttonQzone'", LinearLayout.class);
    buttonQzoneViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each view is bound only for its click; the activity gets no field for it, and
    // the view is reachable only through the matching *ViewClick field.
    view = Utils.findRequiredView(source, R.id.icon_edit, "method 'onViewClicked'");
    iconEditViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_preview, "method 'onViewClicked'");
    iconPreviewViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    iconBackViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_download, "method 'onViewClicked'");
    buttonDownloadViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wechat, "method 'onViewClicked'");
    buttonWechatViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pyq, "method 'onViewClicked'");
    buttonPyqViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_weibo, "method 'onViewClicked'");
    buttonWeiboViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in two stages. First it nulls the activity's view fields, so the
   * activity no longer points at the views. Then it removes every listener, because each anonymous
   * listener holds the activity through the captured target.
   */
  @Override
  public void unbind() {
    PhotoltemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the other steps means that a second call throws at once, instead of
    // touching fields that are already null.
    this.target = null;

    target.rood_view = null;
    target.img = null;
    target.iconNav = null;
    target.iconVoice = null;
    target.zxingImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMood = null;
    target.tvUser = null;
    target.imgUser = null;
    target.tvTag = null;
    target.buttonQq = null;
    target.buttonQzone = null;

    // Every *ViewClick field was set in the constructor, so none of them is null here on the first
    // call.
    imgViewClick.setOnClickListener(null);
    imgViewClick = null;
    iconNavViewClick.setOnClickListener(null);
    iconNavViewClick = null;
    iconVoiceViewClick.setOnClickListener(null);
    iconVoiceViewClick = null;
    tvTitleViewClick.setOnClickListener(null);
    tvTitleViewClick = null;
    tvTimeViewClick.setOnClickListener(null);
    tvTimeViewClick = null;
    tvMoodViewClick.setOnClickListener(null);
    tvMoodViewClick = null;
    tvUserViewClick.setOnClickListener(null);
    tvUserViewClick = null;
    imgUserViewClick.setOnClickListener(null);
    imgUserViewClick = null;
    tvTagViewClick.setOnClickListener(null);
    tvTagViewClick = null;
    buttonQqViewClick.setOnClickListener(null);
    buttonQqViewClick = null;
    buttonQzoneViewClick.setOnClickListener(null);
    buttonQzoneViewClick = null;
    iconEditViewClick.setOnClickListener(null);
    iconEditViewClick = null;
    iconPreviewViewClick.setOnClickListener(null);
    iconPreviewViewClick = null;
    iconBackViewClick.setOnClickListener(null);
    iconBackViewClick = null;
    buttonDownloadViewClick.setOnClickListener(null);
    buttonDownloadViewClick = null;
    buttonWechatViewClick.setOnClickListener(null);
    buttonWechatViewClick = null;
    buttonPyqViewClick.setOnClickListener(null);
    buttonPyqViewClick = null;
    buttonWeiboViewClick.setOnClickListener(null);
    buttonWeiboViewClick = null;
  }
}
