/*
 * Reads the app's local SQLite store through the greenDAO session and manager inherited from
 * BaseDao. Most methods run a raw SQL query, either passed in by the caller or fetched by key from
 * ConstantSQL, and turn each result row into a new entity bean for a screen or list adapter. Every
 * cursor is walked from its first row and closed once the loop ends. One instance exists, created
 * lazily on the application context and reached through getDBFootPointUtil. setSQL runs a caller's
 * update and then the "homeRefresh" script, so the refresh always follows the change.
 */
package com.elneno.online.greendao.greendaoUtils;

import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.AchievementBean;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.MapWebBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.elneno.mvp.model.entity.UpPhotoBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Helper for DBFootPointBean rows; daoSession, manager and execSQLs used below come from BaseDao.
 */
public class DBFootPointUtil extends BaseDao<DBFootPointBean> {
    /**
     * volatile makes the double-checked locking in getDBFootPointUtil work: another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile DBFootPointUtil dbFootPointUtil;

    /**
     * Private, so getDBFootPointUtil is the only way to get an instance.
     */
    private DBFootPointUtil(Context context) {
        super(context);
    }

    public static DBFootPointUtil getDBFootPointUtil() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building their own instance.
        if (dbFootPointUtil == null) {
            synchronized (DBFootPointUtil.class) {
                if (dbFootPointUtil == null) {
                    // Built on the application context from Utils.getApp(), so the long-lived
                    // singleton holds no Activity.
                    dbFootPointUtil = new DBFootPointUtil(Utils.getApp());
                }
            }
        }
        return dbFootPointUtil;
    }

    //批量删除
    public void deleteMult(List<DBFootPointBean> beans) {
        // Collects each bean's primary key so deleteByKeyInTx can delete them all in one
        // transaction; an empty list produces an empty key list.
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            ids.add(beans.get(i).getId());
        }
        daoSession.getDBFootPointBeanDao().deleteByKeyInTx(ids);
    }

    /**
     * Maps rows of a caller-supplied query into home-screen adapter beans. The query must return
     * each of the twelve columns read below; none is checked for presence here.
     */
    public List<HomeFragmentAdapterBean> getHomeFragmentData(String sql) {
        // Logs the full SQL through Timber at error level before it runs.
        Timber.e("DBFootPointUtil  getHomeFragmentData" + sql);
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        List<HomeFragmentAdapterBean> beans = new ArrayList<>();
        // moveToFirst is false for an empty result, so the method then returns an empty list,
        // never null.
        if (cursor.moveToFirst()) {
            do {
                HomeFragmentAdapterBean homeFragmentAdapterBean = new HomeFragmentAdapterBean();
                int type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
                int is_more = cursor.getInt(cursor.getColumnIndex("is_more"));
                int display_count = cursor.getInt(cursor.getColumnIndex("display_count"));
                int pic_count = cursor.getInt(cursor.getColumnIndex("pic_count"));
                int group_count = cursor.getInt(cursor.getColumnIndex("group_count"));
                int user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                int tag_id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                String local_identifier = cursor.getString(cursor.getColumnIndex("local_identifier"));
                String typeInfo = cursor.getString(cursor.getColumnIndex("typeInfo"));
                String style = cursor.getString(cursor.getColumnIndex("style"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String tag = cursor.getString(cursor.getColumnIndex("tag"));
                homeFragmentAdapterBean.setType(type);
                homeFragmentAdapterBean.setIs_more(is_more);
                homeFragmentAdapterBean.setDisplay_count(display_count);
                homeFragmentAdapterBean.setPic_count(pic_count);
                homeFragmentAdapterBean.setGroup_count(group_count);
                homeFragmentAdapterBean.setUser_id(user_id);
                homeFragmentAdapterBean.setLocal_identifier(local_identifier);
                homeFragmentAdapterBean.setTypeInfo(typeInfo);
                homeFragmentAdapterBean.setStyle(style);
                homeFragmentAdapterBean.setTagid(tag_id);
                homeFragmentAdapterBean.setType_id(type_id);
                homeFragmentAdapterBean.setTag(tag);
                beans.add(homeFragmentAdapterBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    /**
     * Maps rows of a caller-supplied query into photo-list header beans; the query must return
     * pic_count, tag_id, type_id, type, tag and tag_display.
     */
    public List<PhotoListHeadtAdapterBean> getPhotolistData(String sql) {
        Timber.e("DBFootPointUtil  getPhotolistData" + sql);
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        List<PhotoListHeadtAdapterBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                PhotoListHeadtAdapterBean photoList = new PhotoListHeadtAdapterBean();
                int pic_count = cursor.getInt(cursor.getColumnIndex("pic_count"));
                int tag_id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                int type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String tag = cursor.getString(cursor.getColumnIndex("tag"));
                String tag_display = cursor.getString(cursor.getColumnIndex("tag_display"));
                photoList.setPic_count(pic_count);
                photoList.setTagId(tag_id);
                photoList.setType_id(type_id);
                photoList.setType(type);
                photoList.setTag(tag);
                photoList.setTag_display(tag_display);
                beans.add(photoList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    /**
     * Maps rows of a caller-supplied query into photo-list item beans. Every column is required
     * except tag_id.
     */
    public List<PhotoListFooterAdapterBean> getPhotoList(String sql) {
        Timber.e("DBFootPointUtil  getPhotoList" + sql);
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        List<PhotoListFooterAdapterBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Long id = cursor.getLong(cursor.getColumnIndex("id"));
                String local_identifier = cursor.getString(cursor.getColumnIndex("local_identifier"));
                String tag = cursor.getString(cursor.getColumnIndex("tag"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                String picture_time = cursor.getString(cursor.getColumnIndex("picture_time"));
                String group_date = cursor.getString(cursor.getColumnIndex("group_date"));
                String mood = cursor.getString(cursor.getColumnIndex("mood"));
                int year = cursor.getInt(cursor.getColumnIndex("year"));
                int has_geo = cursor.getInt(cursor.getColumnIndex("has_geo"));
                int media_subtype = cursor.getInt(cursor.getColumnIndex("media_subtype"));
                int media_type = cursor.getInt(cursor.getColumnIndex("media_type"));
                int is_favorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
                int tag_score = cursor.getInt(cursor.getColumnIndex("tag_score"));
                Long picture_timestamp = cursor.getLong(cursor.getColumnIndex("picture_timestamp"));
                // tag_id is optional: a query with no tag_id column gives every bean a tagId of
                // -1, because getColumnIndex returns -1 for an absent name.
                int tag_id = -1;
                if (cursor.getColumnIndex("tag_id") != -1) {
                    tag_id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                }
                float latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
                float longitude = cursor.getFloat(cursor.getColumnIndex("longitude"));
                int is_untaggable = cursor.getInt(cursor.getColumnIndex("is_untaggable"));
                PhotoListFooterAdapterBean photoList = new PhotoListFooterAdapterBean();
                photoList.setId(id);
                photoList.setTag(tag);
                photoList.setLocal_identifier(local_identifier);
                photoList.setYear(year);
                photoList.setDate(date);
                photoList.setPicture_time(picture_time);
                photoList.setGroup_date(group_date);
                photoList.setLatitude(latitude);
                photoList.setLongitude(longitude);
                photoList.setHas_geo(has_geo);
                photoList.setMedia_subtype(media_subtype);
                photoList.setMedia_type(media_type);
                photoList.setIs_favorite(is_favorite);
                photoList.setTag_score(tag_score);
                photoList.setMood(mood);
                photoList.setTagId(tag_id);
                photoList.setPicture_timestamp(picture_timestamp);
                photoList.setIsUntaggable(is_untaggable);
                beans.add(photoList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }


    /**
     * Maps rows into TagBean. tag_id is always read, but the label and the optional display and
     * count columns are read only when the query returns them.
     */
    public List<TagBean> getTagList(String sql) {
        Timber.e("DBFootPointUtil  getTagList" + sql);
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        List<TagBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                TagBean tagBean = new TagBean();
                // The label comes from "title" if that column exists, otherwise from "tag",
                // otherwise it stays empty. For example, a query selecting title, tag and tag_id
                // uses title and ignores tag.
                String tag = "";
                if (cursor.getColumnIndex("title") != -1) {
                    tag = cursor.getString(cursor.getColumnIndex("title"));
                } else if (cursor.getColumnIndex("tag") != -1) {
                    tag = cursor.getString(cursor.getColumnIndex("tag"));
                }
                int tag_id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                // tag_display and pic_count are set only when present, so a query without them
                // leaves those fields at whatever TagBean holds by default.
                if (cursor.getColumnIndex("tag_display") != -1) {
                    tagBean.setTag_display(cursor.getString(cursor.getColumnIndex("tag_display")));
                }
                if (cursor.getColumnIndex("pic_count") != -1) {
                    tagBean.setPic_count(cursor.getInt(cursor.getColumnIndex("pic_count")));
                }
                tagBean.setTag(tag);
                tagBean.setTagId(tag_id);
                beans.add(tagBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    /**
     * Reads the same columns as getPhotoList, with the same optional tag_id and its -1 default,
     * but builds share-screen beans.
     */
    public List<PhotoShareAdapterBean> getPhotoShareList(String sql) {
        Timber.e("DBFootPointUtil  getPhotoShareList" + sql);
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        List<PhotoShareAdapterBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                Long id = cursor.getLong(cursor.getColumnIndex("id"));
                String local_identifier = cursor.getString(cursor.getColumnIndex("local_identifier"));
                String tag = cursor.getString(cursor.getColumnIndex("tag"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                String picture_time = cursor.getString(cursor.getColumnIndex("picture_time"));
                String group_date = cursor.getString(cursor.getColumnIndex("group_date"));
                String mood = cursor.getString(cursor.getColumnIndex("mood"));
                int year = cursor.getInt(cursor.getColumnIndex("year"));
                int has_geo = cursor.getInt(cursor.getColumnIndex("has_geo"));
                int media_subtype = cursor.getInt(cursor.getColumnIndex("media_subtype"));
                int media_type = cursor.getInt(cursor.getColumnIndex("media_type"));
                int is_favorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
                int tag_score = cursor.getInt(cursor.getColumnIndex("tag_score"));
                int tag_id = -1;
                if (cursor.getColumnIndex("tag_id") != -1) {
                    tag_id = cursor.getInt(cursor.getColumnIndex("tag_id"));
                }
                float latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
                float longitude = cursor.getFloat(cursor.getColumnIndex("longitude"));
                int is_untaggable = cursor.getInt(cursor.getColumnIndex("is_untaggable"));
                Long picture_timestamp = cursor.getLong(cursor.getColumnIndex("picture_timestamp"));
                PhotoShareAdapterBean photoList = new PhotoShareAdapterBean();
                photoList.setId(id);
                photoList.setTag(tag);
                photoList.setLocal_identifier(local_identifier);
                photoList.setYear(year);
                photoList.setDate(date);
                photoList.setPicture_time(picture_time);
                photoList.setGroup_date(group_date);
                photoList.setLatitude(latitude);
                photoList.setLongitude(longitude);
                photoList.setHas_geo(has_geo);
                photoList.setMedia_subtype(media_subtype);
                photoList.setMedia_type(media_type);
                photoList.setIs_favorite(is_favorite);
                photoList.setTag_score(tag_score);
                photoList.setMood(mood);
                photoList.setTagId(tag_id);
                photoList.setIsUntaggable(is_untaggable);
                photoList.setPicture_timestamp(picture_timestamp);
                beans.add(photoList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    //成就报告
    public List<AchievementBean> getAchievementBeanList() {
        // Builds the achievement report. The query is not passed in but looked up under the
        // "achievementReport" key.
        List<AchievementBean> beans = new ArrayList<>();
        Cursor cursor;
        String sql = ConstantSQL.getSQL("achievementReport");
        cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                AchievementBean bean = new AchievementBean();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String info = cursor.getString(cursor.getColumnIndex("info"));
                String icon = cursor.getString(cursor.getColumnIndex("icon"));
                String background = cursor.getString(cursor.getColumnIndex("background"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int mark = cursor.getInt(cursor.getColumnIndex("mark"));
                // num is read as text, not as a number, and passed to the bean unchanged.
                String num = cursor.getString(cursor.getColumnIndex("num"));
                bean.setId(id);
                bean.setNum(num);
                bean.setMark(mark);
                bean.setTitle(title);
                bean.setInfo(info);
                bean.setIcon(icon);
                bean.setBackground(background);
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    /**
     * Returns the first column of the last row, because each pass overwrites str. Rows "a" then
     * "b" give "b". No rows, or a null or whitespace-only value, give null rather than an empty
     * string.
     */
    public String getSQL(String sql) {
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        String str = "";
        if (cursor.moveToFirst()) {
            do {
                str = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // isTrimEmpty treats null and strings that trim to nothing as empty, so a value of "  "
        // also ends as null.
        if (!StringUtils.isTrimEmpty(str)) {
            return str;
        }
        return null;
    }

    /**
     * Runs the caller's update and then the "homeRefresh" script. Both go through the singleton
     * field, which is this same instance, since the private constructor allows no other.
     */
    public void setSQL(String updateSql) {
        dbFootPointUtil.execSQLs(updateSql);
        String s = ConstantSQL.getSQL("homeRefresh");
        dbFootPointUtil.execSQLs(s);
    }

    /**
     * 执行 hintToOpenGPS 查询
     *
     * @return 任意一行首列为 1 时返回 true
     */
    public boolean OpenPosition() {
        // Keeps reading after a match, and a later row never resets the flag. First-column values
        // 0, 1, 0 give true; no rows, or no row equal to 1, give false.
        boolean isOpen = false;
        String sql = ConstantSQL.getSQL("hintToOpenGPS");
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                int i = cursor.getInt(0);
                if (i == 1) {
                    isOpen = true;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return isOpen;
    }

    /**
     * Loads upload data from user_img with a fixed query, limited to rows whose id and
     * picture_timestamp are both above zero.
     */
    public List<UpPhotoBean> getUpPhotoData() {
        List<UpPhotoBean> beans = new ArrayList<>();
        String sql = "SELECT id, latitude,longitude,altitude,course_angle,width,height,local_identifier,picture_timestamp, has_geo FROM user_img where id > 0 and picture_timestamp>0;";
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                UpPhotoBean upPhotoBean = new UpPhotoBean();
                // All selected values, numeric ones included, are read as strings and passed to
                // the bean as text.
                String altitude = cursor.getString(cursor.getColumnIndex("altitude"));
                String course_angle = cursor.getString(cursor.getColumnIndex("course_angle"));
                String height = cursor.getString(cursor.getColumnIndex("height"));
                String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                String local_identifier = cursor.getString(cursor.getColumnIndex("local_identifier"));
                String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                String picture_timestamp = cursor.getString(cursor.getColumnIndex("picture_timestamp"));
                String width = cursor.getString(cursor.getColumnIndex("width"));
                cursor.getInt(cursor.getColumnIndex("altitude"));
                upPhotoBean.setAltitude(altitude);
                upPhotoBean.setCourse_angle(course_angle);
                upPhotoBean.setHeight(height);
                upPhotoBean.setLatitude(latitude);
                upPhotoBean.setLongitude(longitude);
                upPhotoBean.setLocal_identifier(local_identifier);
                upPhotoBean.setPicture_timestamp(picture_timestamp);
                upPhotoBean.setWidth(width);
                beans.add(upPhotoBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

    /**
     * Maps rows of a caller-supplied query into map beans, reading every column as a string.
     * type_id is optional; all other columns must be present.
     */
    public List<MapWebBean> getMapWebData(String sql) {
        List<MapWebBean> beans = new ArrayList<>();
        Cursor cursor = manager.getDaoMaster().getDatabase().rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            // Column positions are looked up once, only after a first row exists, and reused for
            // every row. An empty result skips both the lookups and the loop.
            int mediaTypeIndex = cursor.getColumnIndex("media_type");
            int playbackStyleIndex = cursor.getColumnIndex("playback_style");
            int dateIndex = cursor.getColumnIndex("date");
            int hasGeoIndex = cursor.getColumnIndex("has_geo");
            int pictureTimestampIndex = cursor.getColumnIndex("picture_timestamp");
            int mediaSubtypeIndex = cursor.getColumnIndex("media_subtype");
            int imgIdIndex = cursor.getColumnIndex("img_id");
            int localIdentifierIndex = cursor.getColumnIndex("local_identifier");
            int latitudeIndex = cursor.getColumnIndex("latitude");
            int tagsIndex = cursor.getColumnIndex("tags");
            int longitudeIndex = cursor.getColumnIndex("longitude");
            int typeIdIndex = cursor.getColumnIndex("type_id");
            int idsTagsIndex = cursor.getColumnIndex("ids_tags");
            int isUntaggableIndex = cursor.getColumnIndex("is_untaggable");
            do {
                MapWebBean bean = new MapWebBean();
                bean.setMedia_type(cursor.getString(mediaTypeIndex));
                bean.setPlayback_style(cursor.getString(playbackStyleIndex));
                bean.setDate(cursor.getString(dateIndex));
                bean.setHas_geo(cursor.getString(hasGeoIndex));
                bean.setPicture_timestamp(cursor.getString(pictureTimestampIndex));
                bean.setMedia_subtype(cursor.getString(mediaSubtypeIndex));
                bean.setImg_id(cursor.getString(imgIdIndex));
                bean.setLocal_identifier(cursor.getString(localIdentifierIndex));
                bean.setLatitude(cursor.getString(latitudeIndex));
                bean.setTags(cursor.getString(tagsIndex));
                bean.setLongitude(cursor.getString(longitudeIndex));
                // With no type_id column in the query, setType_id is not called, so the bean keeps
                // its own default for that field.
                if (typeIdIndex != -1) {
                    bean.setType_id(cursor.getString(typeIdIndex));
                }
                bean.setIds_tags(cursor.getString(idsTagsIndex));
                bean.setIs_untaggable(cursor.getString(isUntaggableIndex));
                beans.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;
    }

}
