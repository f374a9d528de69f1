/*
 * The clear icon lives in the right compound-drawable slot, is shown while there is text and is
 * hidden when empty. A TextWatcher toggles it on each change, and init toggles it once more after
 * setting the watcher up. A touch released over that icon empties the text, which fires the
 * watcher again and hides the icon. The watcher also forwards onTextChanged to the one optional
 * listener.
 */
package com.elneno.online.elneno.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear button at its end while it holds text; tapping the button empties it.
 * Text changes are passed on to the listener set with setOnTextChanged.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private onTextChanged mOnTextChanged;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon is sized to one line of text, getLineHeight() pixels square. setBounds must
        // come first because setCompoundDrawables draws with the bounds already set.
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = getLineHeight();
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The visibility is computed before the external listener is called, so the
                // listener sees the icon already updated.
                setClearVisible(s.length() > 0);
                if (mOnTextChanged != null) {
                    mOnTextChanged.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Covers text that was present before the watcher was added, such as text given in the
        // layout attributes.
        setClearVisible(length() > 0);
    }

    public void setOnTextChanged(onTextChanged onTextChanged) {
        this.mOnTextChanged = onTextChanged;
    }

    private void setClearVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Leaves the left, top and bottom drawables as they are and replaces only the right slot,
        // index 2.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null slot 2 means the icon is showing. The hit area is the icon's width measured
        // in from the inner right edge: with width 300, right padding 20 and a 40 px icon, any x
        // of 240 or more clears the text. Only the release is tested.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Emptying the text goes through the watcher, which hides the icon and tells the
            // listener the length is now 0. Returning true consumes the release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface onTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
