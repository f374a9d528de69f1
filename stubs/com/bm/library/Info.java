// Stand-in for com.bm.library.Info (PhotoView), written from this project's callers.
package com.bm.library;

import android.graphics.RectF;

/** Where an image view sits on screen and where its image is drawn on screen. */
public class Info {
    final RectF mRect = new RectF();
    final RectF mImgRect = new RectF();

    Info(RectF rect, RectF imgRect) {
        mRect.set(rect);
        mImgRect.set(imgRect);
    }
}
