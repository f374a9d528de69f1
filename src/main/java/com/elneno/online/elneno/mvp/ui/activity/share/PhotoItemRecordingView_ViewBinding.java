package com.elneno.online.elneno.mvp.ui.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.elneno.online.elneno.R;

/**
 * Copies the layout's views into the fields of PhotoItemRecordingView. It also routes clicks on
 * back, play, ok and delete to onViewClicked.
 */
public class PhotoItemRecordingView_ViewBinding implements Unbinder {
  private PhotoItemRecordingView target;

  private View viewBtnBack;

  private View viewBtnPlay;

  private View viewBtnOk;

  private View viewBtnDelete;

  public PhotoItemRecordingView_ViewBinding(PhotoItemRecordingView target) {
    // The view is both the target and the root searched for ids, because its layout was inflated
    // into itself.
    this(target, target);
  }

  public PhotoItemRecordingView_ViewBinding(final PhotoItemRecordingView target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has another view type. The layout must
    // therefore contain every id below with the matching class.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", RelativeLayout.class);
    // btn_back is both a field and a click source. Its view is also kept separately so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    viewBtnBack = view;
    // Debouncing drops a second click that arrives before the first one is handled, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnRecording = Utils.findRequiredViewAsType(source, R.id.btn_recording, "field 'btnRecording'", LinearLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.roodView = Utils.findRequiredViewAsType(source, R.id.rood_view, "field 'roodView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    viewBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", LinearLayout.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", LinearLayout.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoItemRecordingView target = this.target;
    // unbind may run only once; a second call throws. Clearing target first is what marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donutProgress = null;
    target.loadview = null;
    target.btnBack = null;
    target.btnRecording = null;
    target.imgPlay = null;
    target.imgOk = null;
    target.roodView = null;
    target.btnPlay = null;
    target.btnOk = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from holding the target through these anonymous
    // classes.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
