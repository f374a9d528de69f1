/*
 * Builds its children in code, stacked and centred in the order image, title, button, so it needs
 * no layout file. setConfig copies an image resource, the title and the button text from a Config
 * into them and installs a click listener that runs the Config's callback if one was given. Config
 * is immutable and is made only through Config.Builder, whose builder() method creates it, and
 * fields never set on the builder stay null or 0.
 */
package com.elneno.online.elneno.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice in place of a screen's content: an image, a title and a button that runs the
 * configured callback.
 */
public class BaseNotificationView extends LinearLayout {
    private ImageView img;
    private TextView title;
    private Button btn;

    public BaseNotificationView(Context context) {
        super(context);
        init(context);
    }

    public BaseNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        img = new ImageView(context);
        addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 16 dp converted to pixels for the screen density, giving 32 px at density 2.0. It is
        // used as the title's top and bottom margin to space it from the image and the button.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        titleParams.setMargins(0, margin, 0, margin);
        addView(title, titleParams);
        btn = new Button(context);
        addView(btn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(final Config config) {
        img.setImageResource(config.imgid);
        title.setText(config.title);
        btn.setText(config.btnStr);
        // Each setConfig call installs a new listener in place of the last one. The null check
        // lets a Config without a callback show a button that does nothing.
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.callback != null) {
                    config.callback.callback();
                }
            }
        });
    }

    public interface Callback {
        void callback();
    }

    public static class Config {
        private final String btnStr;
        private final Callback callback;
        private final String title;
        private final int imgid;

        /**
         * Private, so a Config comes only from Builder.builder(). The values are copied at that
         * moment, and later changes to the builder do not affect an existing Config.
         */
        private Config(Builder builder) {
            this.btnStr = builder.btnStr;
            this.callback = builder.callback;
            this.title = builder.title;
            this.imgid = builder.imgid;
        }

        public static class Builder {
            private String btnStr;
            private Callback callback;
            private String title;
            private int imgid;

            public Builder btnStr(String btnStr) {
                this.btnStr = btnStr;
                return this;
            }

            public Builder call(Callback callback) {
                this.callback = callback;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setImgid(int imgid) {
                this.imgid = imgid;
                return this;
            }

            public Config builder() {
                return new Config(this);
            }
        }
    }
}
