/*
 * Connects SetNicknameActivity to its layout: it finds four views by id, stores them in the
 * activity's fields and routes clicks on img and btn_next to onViewClicked. unbind undoes both
 * steps, after which the activity's view fields are null.
 */
package com.elneno.online.elneno.mvp.ui.activity.load;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.ui.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetNicknameActivity_ViewBinding implements Unbinder {
    private SetNicknameActivity target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131230930;
    private View view2131230794;

    public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", CircleImageView.class);
        view2131230930 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        SetNicknameActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.et = null;
        target.btnNext = null;
        target.text = null;

        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
    }
}
