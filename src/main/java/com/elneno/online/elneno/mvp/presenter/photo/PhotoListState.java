/*
 * Holds the state of one photo list screen: how it was entered (flag), the tag and category ids,
 * and two lists of selected footer beans. getAdapterHeaderSQL and getAdapterFootSQL turn flag,
 * tagId and type_id into query strings through ConstantSQL.getSQL. The setters must therefore be
 * called before these getters for the queries to match the current entry. addBean and removeBean
 * change both selection lists together.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoListState {
    public PhotoListState() {
    }

    //进入方式标志，5：标签搜索进入
    private int flag;
    //标签ID
    private int tagId;
    //所属的分类ID
    private int type_id;
    //所属的分类
    private String type="";

    private int Adapterflag;//适配器的标识
    private int isAllChoose;
    private String tagidStr;

    public int getIsAllChoose() {
        return isAllChoose;
    }

    public void setIsAllChoose(int isAllChoose) {
        this.isAllChoose = isAllChoose;
    }

    public String getTagidStr() {
        return tagidStr;
    }

    public void setTagidStr(String tagidStr) {
        this.tagidStr = tagidStr;
    }

    //分类底部适配器的数据源
    private List<PhotoListFooterAdapterBean>  selectedFootData = new ArrayList<>();
    //分页底部适配器的数据源(用于判断是否选中)
    public List<PhotoListFooterAdapterBean>  selectedPageFootData = new ArrayList<>();
    //分类底部适配器的SQL
    private String AdapterFootSQL;
    //分类头部适配器的SQL
    private String AdapterHeaderSQL;

    /**
     * Returns the live list rather than a copy, so changes made by callers also change what
     * addBean and removeBean work on.
     */
    public List<PhotoListFooterAdapterBean> getSelectedFootData() {
        return selectedFootData;
    }

    /**
     * Replaces the list reference; the list passed in is shared with the caller from then on.
     */
    public void setSelectedFootData(List<PhotoListFooterAdapterBean> selectedFootData) {
        this.selectedFootData = selectedFootData;
    }

    public List<PhotoListFooterAdapterBean> getSelectedPageFootData() {
        return selectedPageFootData;
    }

    public void setSelectedPageFootData(List<PhotoListFooterAdapterBean> selectedPageFootData) {
        this.selectedPageFootData = selectedPageFootData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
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

    public int getAdapterflag() {
        return Adapterflag;
    }

    public void setAdapterflag(int adapterflag) {
        Adapterflag = adapterflag;
    }


    public String getAdapterFootSQL() {
        // Logs flag, tagId and type_id joined by ### before building the query.
        Timber.e("getAdapterFootSQL"+flag +"###"+tagId+"###"+type_id);

        // The query depends only on tagId, turned into a string: tagId 12 gives
        // getSQL("categoryDetail", "12") on every branch below.
        ConstantSQL.getSQL("categoryDetail", tagId + "");
        if (flag == 3) {
            return ConstantSQL.getSQL("categoryDetail", tagId + "");
        } else if (flag == 4) {
            return ConstantSQL.getSQL("categoryDetail", tagId + "");
        } else {
            return ConstantSQL.getSQL("categoryDetail", tagId + "");
        }
    }
    //标签名


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag="";

    /**
     * Picks the header query by flag: 3 uses category 0 with tagId, 4 and 6 list all, 5 (tag
     * search) uses category -1 with tagId, and any other flag uses type_id. Example: flag 1,
     * type_id 2, tagId 9 gives getSQL("categoryList", "2", "9").
     */
    public String getAdapterHeaderSQL() {

        String adapterSql="";
        if (flag == 3) {
            adapterSql= ConstantSQL.getSQL("categoryList",  "0", tagId + "");
        }else if(flag == 4){
            adapterSql=  ConstantSQL.getSQL("listAll");
        }else if(flag == 5){
            adapterSql=  ConstantSQL.getSQL("categoryList",  "-1", tagId + "");
        }else if(flag == 6){
            adapterSql=ConstantSQL.getSQL("listAll");
        }else {
            adapterSql=  ConstantSQL.getSQL("categoryList",  type_id + "", tagId + "");
        }
        // Logs the chosen query before returning it.
        Timber.e(adapterSql);
        return   adapterSql;
    }



    /**
     * Adds the bean to each list only when contains finds no equal element, so a repeated add
     * leaves one copy per list; equality follows the bean's equals.
     */
    public void addBean(PhotoListFooterAdapterBean bean){

        if(!selectedFootData.contains(bean)){
            selectedFootData.add(bean);
        }

        if(!selectedPageFootData.contains(bean)){
            selectedPageFootData.add(bean);
        }

    }

    /**
     * Removes one matching element from each list; a list that lacks the bean is left unchanged.
     */
    public void removeBean(PhotoListFooterAdapterBean bean){

        if(selectedFootData.contains(bean)){
            selectedFootData.remove(bean);
        }
        if(selectedPageFootData.contains(bean)){
            selectedPageFootData.remove(bean);
        }
    }

    /**
     * True only for flags 1 and 2.
     */
    public boolean getFlag1orFlag2(){
       if(flag==1||flag==2){
           return true;
       }else {
           return false;
       }
    }

    /**
     * As above, but also true for flag 5, the tag-search entry.
     */
    public boolean getFlag1orFlag2orFlag5(){
        if(flag==1||flag==2||flag==5){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "PhotoListState{" +
                "flag=" + flag +
                ", tagId=" + tagId +
                ", type_id=" + type_id +
                ", type='" + type + '\'' +
                ", Adapterflag=" + Adapterflag +
                ", AdapterFootSQL='" + AdapterFootSQL + '\'' +
                ", AdapterHeaderSQL='" + AdapterHeaderSQL + '\'' +
                ", tag='" + tag + '\'' +
                ", selectedFootData=" + selectedFootData +
                ", selectedPageFootData=" + selectedPageFootData +
                '}';
    }
}
