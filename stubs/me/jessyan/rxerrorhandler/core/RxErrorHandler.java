// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): hands errors to the app's listener on the main thread.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(final Throwable t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mListener.handleResponseError(mContext, t);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> mListener.handleResponseError(mContext, t));
        }
    }
}
