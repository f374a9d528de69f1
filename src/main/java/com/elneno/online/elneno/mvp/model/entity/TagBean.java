package com.elneno.online.elneno.mvp.model.entity;

/**
 * A tag as the tag lists show it (name, id, display name, photo count).
 */
public class TagBean {

  private String tag;
  private int tagId;
  private String tag_display;
  private int pic_count;

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public int getTagId() {
    return tagId;
  }

  public void setTagId(int tagId) {
    this.tagId = tagId;
  }

  public String getTag_display() {
    return tag_display;
  }

  public void setTag_display(String tag_display) {
    this.tag_display = tag_display;
  }

  public int getPic_count() {
    return pic_count;
  }

  public void setPic_count(int pic_count) {
    this.pic_count = pic_count;
  }
}
