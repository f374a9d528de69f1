// Stand-in for am.util.viewpager.adapter.RecyclePagerAdapter, written from this project's callers.
package am.util.viewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter that builds pages through view holders: a removed page's holder goes to a pool
 * (after onViewRecycled) and is bound again for the next page that the pager instantiates.
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.PagerViewHolder> extends PagerAdapter {
    private final List<VH> pool = new ArrayList<>();
    private final SparseArray<VH> shown = new SparseArray<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /** Called when a page's holder leaves the pager, before it is kept for reuse. */
    public void onViewRecycled(VH holder) {
    }

    /** Binds the page at this position again if the pager currently holds it. */
    public void notifyItemChanged(int position) {
        VH holder = shown.get(position);
        if (holder != null) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = pool.isEmpty() ? onCreateViewHolder(container, 0) : pool.remove(pool.size() - 1);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        shown.put(position, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        if (shown.get(position) == holder) {
            shown.remove(position);
        }
        onViewRecycled(holder);
        pool.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof PagerViewHolder && ((PagerViewHolder) object).itemView == view;
    }

    /** After a data change every page is rebuilt, so none keeps showing old data. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** Holds the view of one page. */
    public static class PagerViewHolder {
        public final View itemView;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
