/*
 * Maps DBFootPointBean objects to rows of the SQLite table user_img through greenDAO's
 * AbstractDao, keyed by a nullable Long id. Properties fixes each field's column position and
 * name. Both bindValues methods write the fields to statement parameters in that same order,
 * shifted by one. Both readEntity methods read them back from a cursor at the same positions plus
 * an offset. After an insert the new row id is stored back into the entity, and getKey and hasKey
 * then report it, which lets the base class find and update the entity by id.
 */
package com.elneno.online.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "user_img".
*/
public class DBFootPointBeanDao extends AbstractDao<DBFootPointBean, Long> {

    /**
     * All queries and statements of this DAO target this table; its column names come from
     * Properties below.
     */
    public static final String TABLENAME = "user_img";

    /**
     * Properties of entity DBFootPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are column position, Java type, property name, primary-key flag and column
         * name; only Id is marked as key. Positions 0 to 24 must match the cursor reads in
         * readEntity, and, plus one, the parameter indices in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property City = new Property(1, String.class, "city", false, "city");
        public final static Property Scenic_area = new Property(2, String.class, "scenic_area", false, "scenic_area");
        public final static Property Scenic_spot = new Property(3, String.class, "scenic_spot", false, "scenic_spot");
        public final static Property Latitude = new Property(4, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(5, String.class, "longitude", false, "longitude");
        /**
         * Altitude and course angle are primitive doubles, so they have no null state and are
         * always bound and read without a null check.
         */
        public final static Property Altitude = new Property(6, double.class, "altitude", false, "altitude");
        public final static Property Course_angle = new Property(7, double.class, "course_angle", false, "course_angle");
        public final static Property Width = new Property(8, String.class, "width", false, "width");
        public final static Property Height = new Property(9, String.class, "height", false, "height");
        public final static Property Local_identifier = new Property(10, String.class, "local_identifier", false, "local_identifier");
        public final static Property Picture_time = new Property(11, String.class, "picture_time", false, "picture_time");
        public final static Property Picture_timestamp = new Property(12, long.class, "picture_timestamp", false, "picture_timestamp");
        /**
         * Boolean columns such as Has_geo and Is_favorite are stored as the integers 1 and 0.
         */
        public final static Property Has_geo = new Property(13, boolean.class, "has_geo", false, "has_geo");
        public final static Property Tags = new Property(14, String.class, "tags", false, "tags");
        public final static Property User_tags = new Property(15, String.class, "user_tags", false, "user_tags");
        public final static Property Tag_score = new Property(16, long.class, "tag_score", false, "tag_score");
        public final static Property Behavior_score = new Property(17, int.class, "behavior_score", false, "behavior_score");
        public final static Property Is_favorite = new Property(18, boolean.class, "is_favorite", false, "is_favorite");
        public final static Property Media_type = new Property(19, int.class, "media_type", false, "media_type");
        public final static Property Media_subtype = new Property(20, int.class, "media_subtype", false, "media_subtype");
        public final static Property Source_type = new Property(21, String.class, "source_type", false, "source_type");
        public final static Property Tag_time = new Property(22, String.class, "tag_time", false, "tag_time");
        public final static Property Geohash = new Property(23, String.class, "geohash", false, "geohash");
        public final static Property Tag_timestamp = new Property(24, long.class, "tag_timestamp", false, "tag_timestamp");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the two-argument form below.
     */
    public DBFootPointBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DBFootPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the entity's fields to a statement through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below does the same with Android's statement type, and the two must
     * be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBFootPointBean entity) {
        // Clearing first matters because the statement is reused: a null field is simply skipped
        // below, so without this it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the key is then taken from the row id the insert returns,
        // see updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String scenic_area = entity.getScenic_area();
        if (scenic_area != null) {
            stmt.bindString(3, scenic_area);
        }
 
        String scenic_spot = entity.getScenic_spot();
        if (scenic_spot != null) {
            stmt.bindString(4, scenic_spot);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
        // The parameter index is the Properties position plus one, since statement parameters
        // start at 1: altitude is position 6 and parameter 7.
        stmt.bindDouble(7, entity.getAltitude());
        stmt.bindDouble(8, entity.getCourse_angle());
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(9, width);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(10, height);
        }
 
        String local_identifier = entity.getLocal_identifier();
        if (local_identifier != null) {
            stmt.bindString(11, local_identifier);
        }
 
        String picture_time = entity.getPicture_time();
        if (picture_time != null) {
            stmt.bindString(12, picture_time);
        }
        stmt.bindLong(13, entity.getPicture_timestamp());
        // True binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(14, entity.getHas_geo() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(15, tags);
        }
 
        String user_tags = entity.getUser_tags();
        if (user_tags != null) {
            stmt.bindString(16, user_tags);
        }
        stmt.bindLong(17, entity.getTag_score());
        // Int fields such as behavior score and media type are widened to long for binding.
        stmt.bindLong(18, entity.getBehavior_score());
        stmt.bindLong(19, entity.getIs_favorite() ? 1L: 0L);
        stmt.bindLong(20, entity.getMedia_type());
        stmt.bindLong(21, entity.getMedia_subtype());
 
        String source_type = entity.getSource_type();
        if (source_type != null) {
            stmt.bindString(22, source_type);
        }
 
        String tag_time = entity.getTag_time();
        if (tag_time != null) {
            stmt.bindString(23, tag_time);
        }
 
        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(24, geohash);
        }
        // The last parameter, 25, matches Tag_timestamp at position 24.
        stmt.bindLong(25, entity.getTag_timestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBFootPointBean entity) {
        // Same clearing step as in the DatabaseStatement overload, for the same reason.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String scenic_area = entity.getScenic_area();
        if (scenic_area != null) {
            stmt.bindString(3, scenic_area);
        }
 
        String scenic_spot = entity.getScenic_spot();
        if (scenic_spot != null) {
            stmt.bindString(4, scenic_spot);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
        stmt.bindDouble(7, entity.getAltitude());
        stmt.bindDouble(8, entity.getCourse_angle());
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(9, width);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(10, height);
        }
 
        String local_identifier = entity.getLocal_identifier();
        if (local_identifier != null) {
            stmt.bindString(11, local_identifier);
        }
 
        String picture_time = entity.getPicture_time();
        if (picture_time != null) {
            stmt.bindString(12, picture_time);
        }
        stmt.bindLong(13, entity.getPicture_timestamp());
        stmt.bindLong(14, entity.getHas_geo() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(15, tags);
        }
 
        String user_tags = entity.getUser_tags();
        if (user_tags != null) {
            stmt.bindString(16, user_tags);
        }
        stmt.bindLong(17, entity.getTag_score());
        stmt.bindLong(18, entity.getBehavior_score());
        stmt.bindLong(19, entity.getIs_favorite() ? 1L: 0L);
        stmt.bindLong(20, entity.getMedia_type());
        stmt.bindLong(21, entity.getMedia_subtype());
 
        String source_type = entity.getSource_type();
        if (source_type != null) {
            stmt.bindString(22, source_type);
        }
 
        String tag_time = entity.getTag_time();
        if (tag_time != null) {
            stmt.bindString(23, tag_time);
        }
 
        String geohash = entity.getGeohash();
        if (geohash != null) {
            stmt.bindString(24, geohash);
        }
        stmt.bindLong(25, entity.getTag_timestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, so only offset is needed; a NULL id reads as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBFootPointBean readEntity(Cursor cursor, int offset) {
        // Reads the 25 columns starting at offset, in Properties order, into the all-arguments
        // constructor. The offset lets the entity's columns begin later in the row when a cursor
        // holds other columns first. String and id columns turn SQL NULL into null, while
        // primitive columns are read directly with no null check.
        DBFootPointBean entity = new DBFootPointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scenic_area
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scenic_spot
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // longitude
            cursor.getDouble(offset + 6), // altitude
            cursor.getDouble(offset + 7), // course_angle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // width
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // height
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // local_identifier
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // picture_time
            cursor.getLong(offset + 12), // picture_timestamp
            cursor.getShort(offset + 13) != 0, // has_geo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tags
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_tags
            cursor.getLong(offset + 16), // tag_score
            cursor.getInt(offset + 17), // behavior_score
            cursor.getShort(offset + 18) != 0, // is_favorite
            cursor.getInt(offset + 19), // media_type
            cursor.getInt(offset + 20), // media_subtype
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // source_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tag_time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // geohash
            cursor.getLong(offset + 24) // tag_timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBFootPointBean entity, int offset) {
        // Fills an existing entity instead of creating one, using the same column order and null
        // handling as the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScenic_area(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScenic_spot(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAltitude(cursor.getDouble(offset + 6));
        entity.setCourse_angle(cursor.getDouble(offset + 7));
        entity.setWidth(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocal_identifier(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicture_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPicture_timestamp(cursor.getLong(offset + 12));
        // Nonzero means true, so a stored 1 reads back as true and 0 as false.
        entity.setHas_geo(cursor.getShort(offset + 13) != 0);
        entity.setTags(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_tags(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTag_score(cursor.getLong(offset + 16));
        entity.setBehavior_score(cursor.getInt(offset + 17));
        entity.setIs_favorite(cursor.getShort(offset + 18) != 0);
        entity.setMedia_type(cursor.getInt(offset + 19));
        entity.setMedia_subtype(cursor.getInt(offset + 20));
        entity.setSource_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTag_time(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGeohash(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTag_timestamp(cursor.getLong(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBFootPointBean entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so an entity inserted with a
        // null id holds its new key afterwards; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBFootPointBean entity) {
        // A null entity yields a null key rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DBFootPointBean entity) {
        // An entity counts as keyed only once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on entities of this type, which relies on
        // the key from getKey.
        return true;
    }
    
}
