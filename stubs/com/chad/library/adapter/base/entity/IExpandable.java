// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable, written from this project's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items the adapter shows after it while it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth: 0 for top level items; a parent has a lower level than its children. */
    int getLevel();
}
