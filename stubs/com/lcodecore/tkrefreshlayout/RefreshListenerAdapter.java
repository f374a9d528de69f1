// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter, written from this project's callers.
package com.lcodecore.tkrefreshlayout;

/** Callbacks of a TwinklingRefreshLayout; fraction is the drag distance divided by the head height. */
public abstract class RefreshListenerAdapter {
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
