// Stand-in for pinnedsectionitemdecoration's OnHeaderClickAdapter, written from this project's callers.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Hears clicks on the pinned header: the clicked child, its id and the header's adapter position. */
public abstract class OnHeaderClickAdapter {
    public void onHeaderClick(View view, int id, int position) {
    }
}
