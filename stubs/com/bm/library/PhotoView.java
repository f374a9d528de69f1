// Stand-in for com.bm.library.PhotoView, written from this project's callers.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that, once enabled, zooms with a pinch (1x to 4x) and pans while zoomed, and that
 * can animate its image onto the image of another view (animaTo).
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private boolean enabled;
    private boolean moved;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // Only scrolling is handled here, so a double tap or a fling does nothing in this stub,
        // whereas the library's PhotoView zooms on a double tap and flings the image.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() > 1f) {
                    moved = true;
                    panBy(-distanceX, -distanceY);
                }
                return true;
            }
        });
    }

    /** Turns on the zoom and pan gestures. */
    public void enable() {
        enabled = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetTransform();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            moved = false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            moved = true;
        }
        if (moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A zoom or pan is not a click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * This stub zooms by scaling and moving the whole view, with its pivot at the top left. The
     * library's PhotoView instead transforms the drawn image through its image matrix and leaves
     * the view's own scale and translation alone.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        float old = getScaleX();
        float scale = Math.max(1f, Math.min(MAX_SCALE, old * factor));
        // Keep the content point under the focus in place (pivot at the view's top left).
        float contentX = (focusX - getTranslationX()) / old;
        float contentY = (focusY - getTranslationY()) / old;
        setPivotX(0);
        setPivotY(0);
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(focusX - contentX * scale);
        setTranslationY(focusY - contentY * scale);
        panBy(0, 0);
    }

    private void panBy(float dx, float dy) {
        float scale = getScaleX();
        float minX = getWidth() * (1 - scale), minY = getHeight() * (1 - scale);
        setTranslationX(Math.max(minX, Math.min(0, getTranslationX() + dx)));
        setTranslationY(Math.max(minY, Math.min(0, getTranslationY() + dy)));
    }

    private void resetTransform() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    /** The screen position of the view and of its drawn image. */
    public static Info getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        RectF rect = new RectF(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        RectF imgRect = imageRect(imageView);
        imgRect.offset(location[0], location[1]);
        return new Info(rect, imgRect);
    }

    /** The drawn image's rectangle in the view's own (untransformed) coordinates. */
    private static RectF imageRect(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        boolean fill = drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || imageView.getScaleType() == ScaleType.FIT_XY;
        RectF rect = fill
                ? new RectF(0, 0, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                        imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom())
                : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = imageView.getImageMatrix();
        if (!fill && matrix != null) {
            matrix.mapRect(rect);
        }
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }

    /** Animates this view so that its image lands on the image described by info, then runs the callback. */
    public void animaTo(Info info, final Runnable completeCallBack) {
        RectF own = imageRect(this);
        if (own.width() <= 0 || own.height() <= 0) {
            if (completeCallBack != null) {
                completeCallBack.run();
            }
            return;
        }
        // Screen position of this view's untransformed top left corner.
        int[] parentLocation = new int[2];
        float originX = getLeft(), originY = getTop();
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            parent.getLocationOnScreen(parentLocation);
            originX += parentLocation[0] - parent.getScrollX();
            originY += parentLocation[1] - parent.getScrollY();
        }
        float scaleX = info.mImgRect.width() / own.width();
        float scaleY = info.mImgRect.height() / own.height();
        setPivotX(0);
        setPivotY(0);
        animate().scaleX(scaleX).scaleY(scaleY)
                .translationX(info.mImgRect.left - originX - own.left * scaleX)
                .translationY(info.mImgRect.top - originY - own.top * scaleY)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (completeCallBack != null) {
                            completeCallBack.run();
                        }
                    }
                });
    }
}
