/*
 * Keeps the app's SQLite statements as templates in a map that the static block fills once. getSQL
 * turns a key and string arguments into runnable text by putting escaped literals where the ?N
 * markers stand. Shared fragments are concatenated into several templates, so editing one changes
 * them all. Every argument arrives as a quoted text literal, so templates CAST numeric parameters
 * to INTEGER before comparing them with ids. Several templates hold more than one statement,
 * separated by semicolons.
 */
package com.elneno.online.elneno.app;

import android.database.DatabaseUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's SQL by key (tables: see src/main/sql/elneno.sql). Templates take their values as
 * numbered parameters ?1, ?2 ... that getSQL fills with quoted SQL literals.
 */
public class ConstantSQL {

    /**
     * A key must be one put in the static block. For any other key, SQL.get gives null and getSQL
     * fails when it matches on it.
     */
    private static final Map<String, String> SQL = new HashMap<>();
    private static final Pattern PARAM = Pattern.compile("\\?(\\d+)");

    /**
     * These are the arguments for strftime. picture_timestamp is in milliseconds, so dividing by
     * 1000 gives the Unix seconds that 'unixepoch' expects, e.g. 1500000000000 becomes 1500000000,
     * which is then read in local time.
     */
    private static final String DAY = "u.picture_timestamp / 1000, 'unixepoch', 'localtime'";
    private static final String YEAR = "strftime('%Y', " + DAY + ")";
    /** A tag is listed when it is shown and has photos. */
    private static final String LISTED = "t.is_show = 1 AND t.pic_count > 0";
    private static final String TAG_COLUMNS = "t.tag_id, t.type_id, y.type, t.tag, t.tag_display";
    /**
     * Sets is_more to 1 for each type that has more listed tags than its display_count, and to 0
     * otherwise; e.g. display_count 4 with five listed tags gives 1.
     */
    private static final String IS_MORE = "UPDATE img_type SET is_more = ((SELECT count(*) FROM img_tag t"
            + " WHERE t.type_id = img_type.type_id AND " + LISTED + ") > display_count)";
    /** The names of "a,b," as rows of split(name), blanks included. */
    private static final String SPLIT_NAMES = "WITH RECURSIVE split(name, rest) AS (SELECT '', ?1 || ','"
            + " UNION ALL SELECT trim(substr(rest, 1, instr(rest, ',') - 1)), substr(rest, instr(rest, ',') + 1)"
            + " FROM split WHERE rest <> '') ";
    /**
     * A String.format template: the first %s gives each row's type_id and the second filters the
     * tags, while %% keeps a literal % for strftime. The rows are located images with at least one
     * matching tag, newest first, with id breaking ties.
     */
    private static final String MAP_PHOTOS = "SELECT u.id AS img_id, u.local_identifier, u.latitude, u.longitude,"
            + " (SELECT group_concat(t2.tag) FROM img_tag_link l2 JOIN img_tag t2 ON t2.tag_id = l2.tag_id"
            + " WHERE l2.img_id = u.id) AS tags,"
            + " (SELECT group_concat(t2.tag_id || ':' || t2.tag) FROM img_tag_link l2 JOIN img_tag t2"
            + " ON t2.tag_id = l2.tag_id WHERE l2.img_id = u.id) AS ids_tags,"
            + " %s AS type_id, u.media_type, u.media_subtype, 0 AS playback_style,"
            + " strftime('%%Y-%%m-%%d', " + DAY + ") AS date, u.has_geo, u.picture_timestamp, u.is_untaggable"
            + " FROM user_img u WHERE u.has_geo = 1 AND u.id IN (SELECT l.img_id FROM img_tag_link l"
            + " JOIN img_tag t ON t.tag_id = l.tag_id WHERE %s)"
            + " ORDER BY u.picture_timestamp DESC, u.id DESC";

    static {
        // Only images with an id above ?1 are tagged, e.g. '120' handles ids 121 on, so rerunning
        // with the highest id seen stays incremental; with no argument nothing matches. The
        // statements add year, geohash-prefix and media-type tags. They then link each new image
        // to the tags keyed 'all', its year, its media type and its place. Without has_geo the
        // CASE yields NULL, which matches no key. OR IGNORE skips rows that a unique constraint
        // rejects instead of failing the statement.
        SQL.put("initialImgTag",
                "INSERT OR IGNORE INTO img_tag (type_id, tag, tag_display, tag_key)"
                        + " SELECT DISTINCT 1, y || '年', y || '年', 'year:' || y FROM (SELECT " + YEAR + " AS y"
                        + " FROM user_img u WHERE u.id > CAST(?1 AS INTEGER)) ORDER BY y;"
                        + "INSERT OR IGNORE INTO img_tag (type_id, tag, tag_display, tag_key)"
                        + " SELECT 2, name, name, 'geo:' || cell FROM (SELECT substr(geohash, 1, 4) AS cell,"
                        + " printf('%.1f %.1f', avg(CAST(latitude AS REAL)), avg(CAST(longitude AS REAL))) AS name"
                        + " FROM user_img WHERE id > CAST(?1 AS INTEGER) AND has_geo = 1 AND geohash IS NOT NULL"
                        + " GROUP BY substr(geohash, 1, 4));"
                        + "INSERT OR IGNORE INTO img_tag (type_id, tag, tag_display, tag_key)"
                        + " SELECT DISTINCT 3, CASE media_type WHEN 2 THEN '视频' ELSE '照片' END,"
                        + " CASE media_type WHEN 2 THEN '视频' ELSE '照片' END, 'media:' || media_type"
                        + " FROM user_img WHERE id > CAST(?1 AS INTEGER) AND media_type IN (1, 2) ORDER BY media_type;"
                        + "INSERT OR IGNORE INTO img_tag_link (img_id, tag_id) SELECT u.id, t.tag_id FROM user_img u"
                        + " JOIN img_tag t ON t.tag_key IN ('all', 'year:' || " + YEAR + ", 'media:' || u.media_type,"
                        + " CASE WHEN u.has_geo = 1 THEN 'geo:' || substr(u.geohash, 1, 4) END)"
                        + " WHERE u.id > CAST(?1 AS INTEGER)");
        // Order matters here. Favorite links are rebuilt from is_favorite and links to deleted
        // images are dropped before pic_count and the newest-image cover are recounted. IS_MORE
        // comes last because it reads pic_count through LISTED.
        SQL.put("homeRefresh",
                "DELETE FROM img_tag_link WHERE tag_id IN (SELECT tag_id FROM img_tag WHERE tag_key = 'favorite');"
                        + "INSERT OR IGNORE INTO img_tag_link (img_id, tag_id) SELECT u.id, t.tag_id FROM user_img u"
                        + " JOIN img_tag t ON t.tag_key = 'favorite' WHERE u.is_favorite = 1;"
                        + "DELETE FROM img_tag_link WHERE img_id NOT IN (SELECT id FROM user_img);"
                        + "UPDATE img_tag SET pic_count = (SELECT count(*) FROM img_tag_link l WHERE l.tag_id = img_tag.tag_id),"
                        + " local_identifier = (SELECT u.local_identifier FROM img_tag_link l JOIN user_img u ON u.id = l.img_id"
                        + " WHERE l.tag_id = img_tag.tag_id ORDER BY u.picture_timestamp DESC, u.id DESC LIMIT 1);"
                        + IS_MORE);
        // Keeps at most display_count listed tags per type: the correlated count is how many
        // listed tags of the same type rank ahead by pic_count, then by lower tag_id. With
        // display_count 3 and tags 5:9, 8:7, 3:7, 4:2 (id:count), tag 4 has three ahead and is
        // dropped.
        SQL.put("homeQuery",
                "SELECT y.type_id, y.type, y.typeInfo, y.style, y.is_more, y.display_count,"
                        + " (SELECT count(*) FROM img_tag g WHERE g.type_id = y.type_id AND g.is_show = 1"
                        + " AND g.pic_count > 0) AS group_count,"
                        + " t.pic_count, 0 AS user_id, t.tag_id, t.tag, t.local_identifier"
                        + " FROM img_type y JOIN img_tag t ON t.type_id = y.type_id WHERE " + LISTED
                        + " AND (SELECT count(*) FROM img_tag g WHERE g.type_id = t.type_id AND g.is_show = 1"
                        + " AND g.pic_count > 0 AND (g.pic_count > t.pic_count"
                        + " OR (g.pic_count = t.pic_count AND g.tag_id < t.tag_id))) < y.display_count"
                        + " ORDER BY y.sort, t.pic_count DESC, t.tag_id");
        // ?1 picks a branch and is compared as text, since getSQL quotes it. '0' gives year tags
        // counted over images that have no type 10 tag, with zero counts removed. '-1' gives only
        // tag ?2. Any other value is a type_id, and that type's listed tags are returned. Only the
        // chosen branch's condition is true, and a missing ?1 returns nothing.
        SQL.put("categoryList",
                "SELECT pic_count, tag_id, type_id, type, tag, tag_display FROM ("
                        // 待整理: year tags counted by their photos that carry no user tag
                        + "SELECT * FROM (SELECT (SELECT count(*) FROM img_tag_link l WHERE l.tag_id = t.tag_id"
                        + " AND l.img_id NOT IN (SELECT l2.img_id FROM img_tag_link l2 JOIN img_tag t2"
                        + " ON t2.tag_id = l2.tag_id WHERE t2.type_id = 10)) AS pic_count, " + TAG_COLUMNS + ", y.sort"
                        + " FROM img_tag t JOIN img_type y ON y.type_id = t.type_id WHERE ?1 = '0' AND t.type_id = 1)"
                        + " WHERE pic_count > 0"
                        + " UNION ALL SELECT t.pic_count, " + TAG_COLUMNS + ", y.sort"
                        + " FROM img_tag t JOIN img_type y ON y.type_id = t.type_id"
                        + " WHERE (?1 = '-1' AND t.tag_id = CAST(?2 AS INTEGER))"
                        + " OR (?1 NOT IN ('0', '-1') AND t.type_id = CAST(?1 AS INTEGER) AND " + LISTED + ")"
                        + ") ORDER BY sort, pic_count DESC, tag_id");
        SQL.put("listAll",
                "SELECT t.pic_count, " + TAG_COLUMNS + " FROM img_tag t JOIN img_type y ON y.type_id = t.type_id"
                        + " WHERE " + LISTED + " ORDER BY y.sort, t.pic_count DESC, t.tag_id");
        SQL.put("categoryDetail",
                "SELECT u.*, t.tag, t.tag_id, strftime('%Y-%m-%d', " + DAY + ") AS date,"
                        + " strftime('%Y年%m月', " + DAY + ") AS group_date, CAST(" + YEAR + " AS INTEGER) AS year"
                        + " FROM img_tag_link l JOIN user_img u ON u.id = l.img_id JOIN img_tag t ON t.tag_id = l.tag_id"
                        + " WHERE l.tag_id = CAST(?1 AS INTEGER) ORDER BY u.picture_timestamp DESC, u.id DESC");
        // The links stay, so tagPhotos can show a user tag again. IS_MORE reruns because the
        // type's listed count may drop.
        SQL.put("removeTag", "UPDATE img_tag SET is_show = 0 WHERE tag_id = CAST(?1 AS INTEGER);" + IS_MORE);
        // ?1 is a comma-separated list of names and ?2 a list of ids. SPLIT_NAMES heads each
        // statement because a WITH clause covers only its own statement. For ?1 'a, b', split
        // yields '', 'a' and 'b', and name <> '' drops the seed row. pic_count is not recounted
        // here.
        SQL.put("tagPhotos",
                SPLIT_NAMES + "INSERT OR IGNORE INTO img_tag (type_id, tag, tag_display, tag_key)"
                        + " SELECT DISTINCT 10, name, name, 'user:' || name FROM split WHERE name <> '';"
                        + SPLIT_NAMES + "UPDATE img_tag SET is_show = 1"
                        + " WHERE tag_key IN (SELECT 'user:' || name FROM split WHERE name <> '');"
                        + SPLIT_NAMES + "INSERT OR IGNORE INTO img_tag_link (img_id, tag_id) SELECT u.id, t.tag_id"
                        + " FROM user_img u, img_tag t WHERE instr(',' || ?2 || ',', ',' || u.id || ',') > 0"
                        + " AND t.tag_key IN (SELECT 'user:' || name FROM split WHERE name <> '')");
        // Ids are matched with commas around both the list and the id, so ?2 '3,12' matches images
        // 3 and 12 but not 1. A space after a comma in ?2 stops that id from matching.
        SQL.put("untagPhotos",
                "DELETE FROM img_tag_link WHERE tag_id = CAST(?1 AS INTEGER)"
                        + " AND instr(',' || ?2 || ',', ',' || img_id || ',') > 0");
        // Only the flag changes; homeRefresh rebuilds the favorite tag's links from it.
        SQL.put("isfavoriteOn", "UPDATE user_img SET is_favorite = 1 WHERE id = CAST(?1 AS INTEGER)");
        SQL.put("isfavoriteOff", "UPDATE user_img SET is_favorite = 0 WHERE id = CAST(?1 AS INTEGER)");
        // A missing ?2 becomes NULL and clears the mood.
        SQL.put("editMood", "UPDATE user_img SET mood = ?2 WHERE id = CAST(?1 AS INTEGER)");
        SQL.put("recommendedTag",
                "SELECT t.tag_id, t.tag, t.tag_display, t.pic_count FROM img_tag t WHERE " + LISTED
                        + " ORDER BY t.pic_count DESC, t.tag_id LIMIT 10");
        SQL.put("searchHistory",
                "SELECT t.tag_id, t.tag, t.tag_display, t.pic_count FROM search_history h"
                        + " JOIN img_tag t ON t.tag_id = h.tag_id ORDER BY h.time DESC");
        // time: now in ms, but always above the last entry, so a repeat within one ms still moves up
        SQL.put("insertSearchHistory",
                "INSERT OR REPLACE INTO search_history (tag_id, time) VALUES (CAST(?1 AS INTEGER),"
                        + " max(CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER),"
                        + " (SELECT ifnull(max(time), 0) + 1 FROM search_history)))");
        SQL.put("deleteSearchHistory", "DELETE FROM search_history WHERE tag_id = CAST(?1 AS INTEGER)");
        SQL.put("emptySearchHistory", "DELETE FROM search_history");
        // instr makes this a case-sensitive substring test. A missing ?1 gives NULL and returns no
        // rows.
        SQL.put("keywordSearch",
                "SELECT t.tag_id, t.tag, t.tag_display, t.pic_count FROM img_tag t"
                        + " WHERE " + LISTED + " AND instr(t.tag, ?1) > 0 ORDER BY t.pic_count DESC, t.tag_id");
        SQL.put("mapType", String.format(MAP_PHOTOS, "CAST(?1 AS INTEGER)", "t.type_id = CAST(?1 AS INTEGER)"));
        // type_id is looked up from tag ?1, while mapType reports ?1 itself.
        SQL.put("mapTag", String.format(MAP_PHOTOS,
                "(SELECT type_id FROM img_tag WHERE tag_id = CAST(?1 AS INTEGER))", "t.tag_id = CAST(?1 AS INTEGER)"));
        // num is computed from live counts for achievement ids 1 to 9 and cast to TEXT; any other
        // id gets '0'.
        SQL.put("achievementReport",
                "SELECT a.id, a.title, a.info, a.icon, a.background, a.mark, CAST(CASE a.id"
                        + " WHEN 1 THEN (SELECT count(*) FROM user_img WHERE media_type = 1)"
                        + " WHEN 2 THEN (SELECT count(*) FROM user_img WHERE media_type = 2)"
                        + " WHEN 3 THEN (SELECT count(DISTINCT " + YEAR + ") FROM user_img u)"
                        + " WHEN 4 THEN (SELECT count(DISTINCT substr(geohash, 1, 4)) FROM user_img WHERE has_geo = 1)"
                        + " WHEN 5 THEN (SELECT count(*) FROM user_img WHERE is_favorite = 1)"
                        + " WHEN 6 THEN (SELECT count(*) FROM img_tag WHERE type_id = 10 AND pic_count > 0)"
                        + " WHEN 7 THEN (SELECT count(*) FROM user_img WHERE trim(ifnull(mood, '')) <> '')"
                        + " WHEN 8 THEN (SELECT count(*) FROM user_img WHERE has_geo = 1)"
                        + " WHEN 9 THEN (SELECT count(DISTINCT strftime('%Y-%m-%d', " + DAY + ")) FROM user_img u)"
                        + " ELSE 0 END AS TEXT) AS num FROM achievement a ORDER BY a.id");
        // Returns 1 only when user_img has rows and none of them has has_geo set; an empty table
        // gives 0.
        SQL.put("hintToOpenGPS",
                "SELECT CASE WHEN count(*) > 0 AND ifnull(max(has_geo), 0) = 0 THEN 1 ELSE 0 END FROM user_img");
    }

    /**
     * The SQL of key with ?N replaced by args[N-1] as a quoted literal (NULL when not given).
     */
    public static String getSQL(String key, String... args) {
        Matcher m = PARAM.matcher(SQL.get(key));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // ?N is 1-based while args is 0-based, so ?2 reads args[1]. A marker repeated in the
            // template gets the same value each time.
            int i = Integer.parseInt(m.group(1)) - 1;
            // sqlEscapeString quotes the value and doubles any inner quote, so x'y becomes 'x''y'.
            // A missing or null argument becomes NULL.
            String value = i < args.length && args[i] != null ? DatabaseUtils.sqlEscapeString(args[i]) : "NULL";
            // quoteReplacement stops appendReplacement from reading a $ or \ in the value as a
            // group reference or an escape.
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
