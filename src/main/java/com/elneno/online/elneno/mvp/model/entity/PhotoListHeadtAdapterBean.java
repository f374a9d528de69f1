/*
 * Row model for a multi-type list adapter from BaseRecyclerViewAdapterHelper. It carries a tag's
 * id, type, display text and picture count, plus two UI flags for swiping and selection. Through
 * getItemType it tells the adapter which layout to use.
 */
package com.elneno.online.elneno.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoListHeadtAdapterBean implements MultiItemEntity {

  private int pic_count;
  private int tagId;
  private int type_id;
  private String type;
  private String tag;
  private String tag_display;
  /**
   * Per-row UI flags. Both are false until a setter changes them.
   */
  private boolean isSwipeEnable;
  private boolean isSelected;
  private int itemType;

  /**
   * Item type values that an adapter can map to layouts. itemType starts at 0, so a bean whose
   * type is never set counts as ITEM0.
   */
  public static final int ITEM0 = 0;
  public static final int ITEM1 = 1;

  public int getTagId() {
    return tagId;
  }

  public void setTagId(int tagId) {
    this.tagId = tagId;
  }

  public boolean isSwipeEnable() {
    return isSwipeEnable;
  }

  public void setSwipeEnable(boolean swipeEnable) {
    isSwipeEnable = swipeEnable;
  }

  public int getPic_count() {
    return pic_count;
  }

  public void setPic_count(int pic_count) {
    this.pic_count = pic_count;
  }

  public int getType_id() {
    return type_id;
  }

  public void setType_id(int type_id) {
    this.type_id = type_id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public String getTag_display() {
    return tag_display;
  }

  public void setTag_display(String tag_display) {
    this.tag_display = tag_display;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  /**
   * The adapter calls this to pick the row's layout. It returns whatever setItemType stored, with
   * no check that the value is ITEM0 or ITEM1.
   */
  @Override
  public int getItemType() {
    return itemType;
  }

  @Override
  public String toString() {
    return "PhotoListHeadtAdapterBean{" +
            "pic_count=" + pic_count +
            ", tagId=" + tagId +
            ", type_id=" + type_id +
            ", type='" + type + '\'' +
            ", tag='" + tag + '\'' +
            ", tag_display='" + tag_display + '\'' +
            ", is_editable=" +
            ", isSwipeEnable=" + isSwipeEnable +
            ", isSelected=" + isSelected +
            ", itemType=" + itemType +
            '}';
  }
}
