// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, written from this project's callers.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which view type (layout) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
