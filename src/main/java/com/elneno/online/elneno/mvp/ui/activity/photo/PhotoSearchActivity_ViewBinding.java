/*
 * Wires PhotoSearchActivity's view fields and click handlers to a layout. The constructor looks up
 * each required view under a root view, assigns it to the matching activity field, and routes
 * clicks on the clear-input and delete-all buttons to onViewClicked. unbind reverses this by
 * clearing the fields and both listeners, and it may run only once.
 */
package com.elneno.online.elneno.mvp.ui.activity.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;

public class PhotoSearchActivity_ViewBinding implements Unbinder {
    private PhotoSearchActivity target;

    /**
     * Holds the two clickable views so that unbind can remove their listeners: view2131230784 is
     * the clear-input button and view2131230790 is the delete-all button.
     */
    private View view2131230784;
    private View view2131230790;

    /**
     * With no root given, the lookups search the activity window's whole decor view.
     */
    public PhotoSearchActivity_ViewBinding(PhotoSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoSearchActivity_ViewBinding(final PhotoSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the view is missing or has the wrong
        // type, so the layout must contain all of these ids.
        target.editText = Utils.findRequiredViewAsType(source, R.id.text_base_navigation_bars, "field 'editText'", EditText.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_recommended, "field 'rvRecommended'", RecyclerView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_input, "field 'btnCancelInput' and method 'onViewClicked'");
        target.btnCancelInput = Utils.castView(view, R.id.btn_cancel_input, "field 'btnCancelInput'", ImageView.class);
        view2131230784 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete_all, "method 'onViewClicked'");
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoSearchActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.rvRecommended = null;
        target.rvHistory = null;
        target.rlDelete = null;
        target.btnCancelInput = null;
        target.rvSearch = null;

        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
    }
}
