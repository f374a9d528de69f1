// Stand-in for MVPArms (com.jess.arms): the Glide entry point of the framework; hands on to Glide.
package com.jess.arms.http.imageloader.glide;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideArms {
    private GlideArms() {
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
