/*
 * Holds one row of a home list for the adapter library's multi-type, expandable items. getItemType
 * maps the style string to one of four layout constants, and getLevel reports 0 for every bean.
 * The fields carry tag and type ids, counts, the owning user and an item identifier. copy
 * duplicates those fields into a fresh bean.
 */
package com.elneno.online.elneno.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public  class HomeFragmentAdapterBean extends AbstractExpandableItem<HomeFragmentAdapterBean> implements MultiItemEntity {
    /**
     * type : 标签类型,如,开始,自然,城市...
     * is_more : 是否更多(0否, 1是)
     * display_count : 要显示的数量
     * pic_count : 全部的数量
     * group_count : 分组的数量
     * user_id : 条目所属用户标识
     * local_identifier : 条目标识
     * typeInfo : 对于type的描述
     * style : 类型（1、文字+图片（3）2图片组样式（3）3、（文字+）图片（2）的类型，不使用时放drawable中，只做标识）
     */

    private int is_more;//是否更多(0否, 1是)
    private int display_count;//要显示的数量
    private int pic_count;//全部的数量
    private int group_count;//分组的数量
    private int user_id;//条目所属用户标识
    private String local_identifier;//条目标识
    private String style;//类型（1、文字+图片（3）2图片组样式（3）3、（文字+）图片（2）的类型，不使用时放drawable中，只做标识）


    @Override
    public int getItemType() {
        int itemType = 0;
        // Switching on a String calls style.hashCode(), so style must be set before the type is
        // asked for, or a NullPointerException is thrown. Any other value, including an empty
        // string, falls to ITEM_T. Example: style "m" gives ITEM_M, which is 2.
        switch (style){
            case "s":
                itemType = ITEM_S;
                break;
            case "m":
                itemType = ITEM_M;
                break;
            case "l":
                itemType = ITEM_L;
                break;
            default:
                itemType = ITEM_T;
                break;
        }
        return itemType;
    }
    /**
     * These are the only values getItemType can return, and ITEM_T is the fallback for unknown
     * styles.
     */
    public static final int ITEM_T = 0;
    public static final int ITEM_S = 1;
    public static final int ITEM_M = 2;
    public static final int ITEM_L = 3;



    /**
     * Fixed at 0, so every bean reports the top level whatever subitems it holds.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    private String tag;//标签
    private String type;//类型
    private int type_id;//tag
    private int tagid;//tag的id

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public int getDisplay_count() {
        return display_count;
    }

    public void setDisplay_count(int display_count) {
        this.display_count = display_count;
    }

    public int getPic_count() {
        return pic_count;
    }

    public void setPic_count(int pic_count) {
        this.pic_count = pic_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLocal_identifier() {
        return local_identifier;
    }

    public void setLocal_identifier(String local_identifier) {
        this.local_identifier = local_identifier;
    }


    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    private String typeInfo;

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    /**
     * Copies each declared field through its setter into a newly built bean. The subitems and
     * expanded state kept by AbstractExpandableItem are not carried over, so the copy has those of
     * a fresh bean.
     */
    public HomeFragmentAdapterBean copy(){
        HomeFragmentAdapterBean bean = new HomeFragmentAdapterBean();
        bean.setType(this.type);
        bean.setIs_more(is_more);
        bean.setDisplay_count(display_count);
        bean.setPic_count(pic_count);
        bean.setGroup_count(group_count);
        bean.setUser_id(user_id);
        bean.setLocal_identifier(local_identifier);
        bean.setTypeInfo(typeInfo);
        bean.setStyle(style);
        bean.setTagid(tagid);
        bean.setType_id(type_id);
        bean.setTag(tag);
        return bean;
    }
}
