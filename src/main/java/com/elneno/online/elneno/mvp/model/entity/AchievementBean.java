/*
 * Plain holder with a getter and a setter for each of its seven fields. It has no checks or logic,
 * so any value is stored as given.
 */
package com.elneno.online.elneno.mvp.model.entity;

/**
 * One page of the achievements report.
 */
public class AchievementBean {

  /**
   * The int fields id and mark read 0 until set, and the String fields read null.
   */
  private int id;
  private String num;
  private int mark;
  private String title;
  private String info;
  private String icon;
  private String background;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getNum() {
    return num;
  }

  public void setNum(String num) {
    this.num = num;
  }

  public int getMark() {
    return mark;
  }

  public void setMark(int mark) {
    this.mark = mark;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getBackground() {
    return background;
  }

  public void setBackground(String background) {
    this.background = background;
  }
}
