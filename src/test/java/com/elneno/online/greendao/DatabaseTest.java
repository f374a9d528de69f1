/*
 * Exercises the photo database end to end under Robolectric. Each test copies the bundled database
 * file into fresh app storage and inserts four sample media rows. It then runs ConstantSQL's
 * "initialImgTag" and "homeRefresh" scripts to build tags and home rows before any query. Queries
 * go through DBFootPointUtil's mapper methods (getHomeFragmentData, getPhotolistData,
 * getPhotoList, getTagList, getMapWebData), each turning a SQL result into a bean list.
 * DBFootPointUtil and DaoManager keep cached instances, so setUp nulls those fields by reflection
 * before copying and initialising. The helpers at the end flatten results into strings and maps,
 * so one assertion checks order and counts together.
 */
package com.elneno.online.greendao;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.AchievementBean;
import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.MapWebBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListFooterAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.PhotoListHeadtAdapterBean;
import com.elneno.online.elneno.mvp.model.entity.TagBean;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;
import com.elneno.online.greendao.greendaoUtils.DaoManager;
import com.elneno.online.util.SystemUtil.CopyDBUtil;
import com.elneno.online.util.SystemUtil.GeoHashKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The database layer on the real asset, through DBFootPointUtil and its mappers. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Handle taken after DaoManager.init; every query and script in these tests runs through it.
     */
    private DBFootPointUtil db;
    /**
     * The sample beans in insert order a, b, c, d; id(i) reads the key left on element i, so this
     * order is the index every test uses.
     */
    private List<DBFootPointBean> photos;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // the singletons outlive a test, each test has fresh app files
        clear(DBFootPointUtil.class, null, "dbFootPointUtil");
        clear(DaoManager.class, DaoManager.getInstance(), "daoMaster");
        // The copy runs before DaoManager.init, so init finds the database file already in place.
        CopyDBUtil.copyDBToDatabases(app);
        DaoManager.getInstance().init(app);
        db = DBFootPointUtil.getDBFootPointUtil();
        // Two 2019 photos about 0.01 degrees apart, a 2020 video with no location (0,0 means none
        // in photo()), and a 2021 photo elsewhere; the assertions count media type 1 as 照片 and
        // type 2 as 视频.
        photos = new ArrayList<>(Arrays.asList(
                photo("/p/a.jpg", 2019, 5, 1, 31.23, 121.47),
                photo("/p/b.jpg", 2019, 7, 1, 31.24, 121.48),
                photo("/p/c.mp4", 2020, 3, 2, 0, 0),
                photo("/p/d.jpg", 2021, 8, 1, 39.9, 116.4)));
        // insertMultObject reports success as a boolean; a failed insert would otherwise show only
        // later, as wrong counts.
        assertTrue(db.insertMultObject(photos));
        // Builds tags for the inserted rows with "0" as the id argument;
        // newAndDeletedPhotosUpdateTheTags passes the last stored id instead, after adding one
        // more photo.
        db.execSQLs(ConstantSQL.getSQL("initialImgTag", "0"));
        // homeRefresh runs after tagging; tests read home rows with homeQuery, and tests that
        // change tags run homeRefresh again before reading.
        db.execSQLs(ConstantSQL.getSQL("homeRefresh"));
    }

    @Test
    public void homeRowsAreGroupedByTypeWithCounts() {
        // Keyed by type/tag in row order, so the toString below checks both the counts and the
        // order of the rows.
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<String> types = new ArrayList<>();
        for (HomeFragmentAdapterBean row : home()) {
            counts.put(row.getType() + "/" + row.getTag(), row.getPic_count());
            // A type is appended only when it differs from the previous row's, so types lists each
            // run of consecutive rows once and would show a repeat if a type's rows were split.
            if (types.isEmpty() || !types.get(types.size() - 1).equals(row.getType())) {
                types.add(row.getType());
            }
        }
        assertEquals(Arrays.asList("全部", "时间", "地点", "类型"), types);
        // Worked from the samples: a and b give 2019年=2. Their places, 31.23,121.47 and
        // 31.24,121.48, both show as "31.2 121.5", so that place counts 2. c has no location, so
        // the places sum to 3, not 4. Three type-1 photos and one video give 照片=3 and 视频=1.
        assertEquals("{全部/全部=4, 时间/2019年=2, 时间/2020年=1, 时间/2021年=1, 地点/31.2 121.5=2, "
                + "地点/39.9 116.4=1, 类型/照片=3, 类型/视频=1}", counts.toString());
        // The 全部 row carries /p/d.jpg, the newest sample (2021) and also the last one inserted.
        assertEquals("/p/d.jpg", home().get(0).getLocal_identifier());
        assertEquals(0, home().get(1).getIs_more());

        // at most display_count tags of a type, most photos first, and is_more tells of the rest
        db.execSQLs("UPDATE img_type SET display_count = 1 WHERE type_id = 1;" + ConstantSQL.getSQL("homeRefresh"));
        // Row 1 is the first 时间 row, which shows that type_id 1 is the year type. With
        // display_count 1 only 2019年 stays, having 2 photos against 1 each. group_count still
        // reports all 3 year tags, and is_more is 1.
        HomeFragmentAdapterBean year = home().get(1);
        assertEquals("2019年", year.getTag());
        assertEquals(3, year.getGroup_count());
        assertEquals(1, year.getIs_more());
        // 6 rows = 全部 1 + 时间 1 + 地点 2 + 类型 2, down from 8.
        assertEquals(6, home().size());
    }

    @Test
    public void newAndDeletedPhotosUpdateTheTags() {
        // QueryAll is expected to list the last insert at the end; the next line checks that
        // before its id is used.
        List<DBFootPointBean> stored = db.QueryAll(DBFootPointBean.class);
        assertEquals("/p/d.jpg", stored.get(stored.size() - 1).getLocal_identifier());
        long lastId = stored.get(stored.size() - 1).getId();
        assertTrue(db.insertMultObject(Arrays.asList(photo("/p/e.jpg", 2022, 1, 1, 0, 0))));
        // Passes the id of /p/d.jpg, the last row before /p/e.jpg, in the argument that setUp gave
        // as "0".
        db.execSQLs(ConstantSQL.getSQL("initialImgTag", "" + lastId));
        // Deletes /p/a.jpg, one of the two 2019 photos, after tagging, so the refresh must drop it
        // from the counts.
        db.deleteMult(Arrays.asList(stored.get(0)));
        db.execSQLs(ConstantSQL.getSQL("homeRefresh"));

        // 4 = 4 samples + e - a; 2019年 falls from 2 to 1; 照片 stays 3 because e (type 1) takes a's
        // place.
        assertEquals(Integer.valueOf(4), tagCounts().get("全部"));
        assertEquals(Integer.valueOf(1), tagCounts().get("2022年"));
        assertEquals(Integer.valueOf(1), tagCounts().get("2019年"));
        assertEquals(Integer.valueOf(3), tagCounts().get("照片"));
    }

    @Test
    public void userTagWithQuoteAndSemicolonIsListedAndDetailed() {
        // The quote and the semicolon must reach the tag name intact through the SQL text passed
        // to setSQL.
        String name = "Tom's trip; day 1";
        // Tags a and c with the name followed by stray commas and a space, then tags c again with
        // one trailing comma; the count of 2 below shows that neither the extra separators nor the
        // repeat adds a tag or a photo.
        db.setSQL(ConstantSQL.getSQL("tagPhotos", name + ",, ", id(0) + "," + id(2)));
        db.setSQL(ConstantSQL.getSQL("tagPhotos", name + ",", id(2)));

        List<PhotoListHeadtAdapterBean> all = db.getPhotolistData(ConstantSQL.getSQL("listAll"));
        // The user's tag is expected last in listAll, after the built-in tags, with 全部 first.
        PhotoListHeadtAdapterBean tag = all.get(all.size() - 1);
        assertEquals(name, tag.getTag());
        assertEquals("标签", tag.getType());
        assertEquals(2, tag.getPic_count());
        assertEquals("全部", all.get(0).getTag());

        List<PhotoListFooterAdapterBean> detail = db.getPhotoList(ConstantSQL.getSQL("categoryDetail", "" + tag.getTagId()));
        assertEquals(2, detail.size());
        // Detail is newest first: c (March 2020) before a (May 2019); group_date and date come
        // from the 15th of the month set in photo().
        PhotoListFooterAdapterBean newest = detail.get(0);
        assertEquals("/p/c.mp4", newest.getLocal_identifier());
        assertEquals(name, newest.getTag());
        assertEquals(tag.getTagId(), newest.getTagId());
        assertEquals("2020年03月", newest.getGroup_date());
        assertEquals("2020-03-15", newest.getDate());
        assertEquals(2020, newest.getYear());
        assertEquals(2019, detail.get(1).getYear());
    }

    @Test
    public void categoryListBranches() {
        // Tags a and c with "mine". In the 待整理 list below that leaves b (2019) and d (2021), and
        // 2020年 drops out because its only photo, c, is tagged.
        db.setSQL(ConstantSQL.getSQL("tagPhotos", "mine,", id(0) + "," + id(2)));
        // 待整理: year tags counted by their photos without a user tag, only those with such photos
        assertEquals("[2019年=1, 2021年=1]", headers(ConstantSQL.getSQL("categoryList", "0", "0")));
        // Category "3" lists the type tags with all four photos counted, tagged or not.
        assertEquals("[照片=3, 视频=1]", headers(ConstantSQL.getSQL("categoryList", "3", "0")));
        int mine = db.getTagList(ConstantSQL.getSQL("keywordSearch", "mine")).get(0).getTagId();
        // With category -1, the second argument selects one user tag by id, here mine with its two
        // photos.
        assertEquals("[mine=2]", headers(ConstantSQL.getSQL("categoryList", "-1", "" + mine)));
    }

    @Test
    public void untagRemoveTagFavouriteAndMood() {
        db.setSQL(ConstantSQL.getSQL("tagPhotos", "trip,", id(0) + "," + id(1)));
        int trip = db.getTagList(ConstantSQL.getSQL("keywordSearch", "trip")).get(0).getTagId();
        // Untagging a from trip leaves only b under it.
        db.setSQL(ConstantSQL.getSQL("untagPhotos", "" + trip, id(0)));
        assertEquals(Integer.valueOf(1), tagCounts().get("trip"));

        int year = db.getTagList(ConstantSQL.getSQL("keywordSearch", "2019")).get(0).getTagId();
        // removeTag takes the tag id and its type name; with no homeRefresh after it, neither
        // listAll nor the home rows may still show 2019年.
        db.execSQLs(ConstantSQL.getSQL("removeTag", "" + year, "时间"));
        assertFalse(tagCounts().containsKey("2019年"));
        for (HomeFragmentAdapterBean row : home()) {
            assertFalse(row.getTag().equals("2019年"));
        }

        // Favouriting b adds a 最爱 tag to the type category, placed between 照片 and 视频 in this
        // result; turning it off removes the tag from listAll rather than leaving a zero count.
        db.setSQL(ConstantSQL.getSQL("isfavoriteOn", id(1)));
        assertEquals("[照片=3, 最爱=1, 视频=1]", headers(ConstantSQL.getSQL("categoryList", "3", "0")));
        db.setSQL(ConstantSQL.getSQL("isfavoriteOff", id(1)));
        assertFalse(tagCounts().containsKey("最爱"));

        // editMood goes through execSQL, and the text with a quote and a semicolon comes back
        // unchanged from trip's detail, where b is now the only photo.
        db.execSQL(ConstantSQL.getSQL("editMood", id(1), "it's; fine"));
        List<PhotoListFooterAdapterBean> list = db.getPhotoList(ConstantSQL.getSQL("categoryDetail", "" + trip));
        assertEquals("it's; fine", list.get(0).getMood());
    }

    @Test
    public void searchHistoryAndKeywordSearch() {
        // Keyword "20" matches the three year tags and no place tag; 2019年 comes first, with its 2
        // photos.
        List<TagBean> found = db.getTagList(ConstantSQL.getSQL("keywordSearch", "20"));
        assertEquals(3, found.size());
        assertEquals("2019年", found.get(0).getTag_display());
        assertEquals(2, found.get(0).getPic_count());
        // A lone % finds nothing, so the keyword is not taken as a LIKE wildcard.
        assertTrue(db.getTagList(ConstantSQL.getSQL("keywordSearch", "%")).isEmpty());

        int first = found.get(0).getTagId();
        int second = found.get(1).getTagId();
        // Adding first twice keeps one entry: history holds 2 rows, with the latest addition,
        // first, on top.
        db.execSQL(ConstantSQL.getSQL("insertSearchHistory", "" + first));
        db.execSQL(ConstantSQL.getSQL("insertSearchHistory", "" + second));
        db.execSQL(ConstantSQL.getSQL("insertSearchHistory", "" + first));
        List<TagBean> history = db.getTagList(ConstantSQL.getSQL("searchHistory"));
        assertEquals(2, history.size());
        assertEquals(first, history.get(0).getTagId());
        db.execSQL(ConstantSQL.getSQL("deleteSearchHistory", "" + first));
        assertEquals(second, db.getTagList(ConstantSQL.getSQL("searchHistory")).get(0).getTagId());
        db.execSQL(ConstantSQL.getSQL("emptySearchHistory"));
        assertTrue(db.getTagList(ConstantSQL.getSQL("searchHistory")).isEmpty());

        List<TagBean> recommended = db.getTagList(ConstantSQL.getSQL("recommendedTag"));
        // Eight, as many as the tags setUp built: 全部, three years, two places and two types.
        assertEquals(8, recommended.size());
        assertEquals("全部", recommended.get(0).getTag());
    }

    @Test
    public void mapRowsAreTheLocatedPhotos() {
        // Place rows are only the three located photos; c at 0,0 is not among them, and d comes
        // first.
        List<MapWebBean> place = db.getMapWebData(ConstantSQL.getSQL("mapType", "2"));
        assertEquals(3, place.size());
        assertEquals(id(3), place.get(0).getImg_id());
        assertEquals("39.9", place.get(0).getLatitude());
        assertEquals("2", place.get(0).getType_id());
        assertTrue(place.get(0).getTags().contains("2021年"));
        // Map type 3 also yields three rows for the same samples.
        assertEquals(3, db.getMapWebData(ConstantSQL.getSQL("mapType", "3")).size());

        int year = db.getTagList(ConstantSQL.getSQL("keywordSearch", "2019")).get(0).getTagId();
        List<MapWebBean> tag = db.getMapWebData(ConstantSQL.getSQL("mapTag", "" + year));
        assertEquals(2, tag.size());
        assertEquals("1", tag.get(0).getType_id());
        // ids_tags is a comma list of id:tag pairs; wrapping it in commas makes contains match one
        // whole pair, not the tail of another id.
        assertTrue(("," + tag.get(0).getIds_tags() + ",").contains("," + year + ":2019年,"));
    }

    @Test
    public void achievementsAndGpsHint() {
        // One mood is set, so the moods figure below is 1.
        db.execSQL(ConstantSQL.getSQL("editMood", id(0), "good"));
        List<AchievementBean> report = db.getAchievementBeanList();
        assertEquals(9, report.size());
        // Worked: 3 photos and 1 video by media type, 3 years, 2 places, 3 located photos, and 4
        // days because each sample has its own date.
        List<String> nums = new ArrayList<>();
        for (AchievementBean bean : report) {
            nums.add(bean.getNum());
            // The regex matches a literal backslash followed by n, so each info text holds that
            // two-character sequence three times.
            assertEquals(4, bean.getInfo().split("\\\\n").length);
            assertEquals("achievement" + bean.getId(), bean.getIcon());
            assertEquals("achievement_bg" + bean.getId(), bean.getBackground());
        }
        // photos, videos, years, places, favourites, user tags, moods, located photos, days
        assertEquals(Arrays.asList("3", "1", "3", "2", "0", "0", "1", "3", "4"), nums);

        // With three located photos the hint is off. Deleting a, b and d leaves only c, which has
        // no location, and the hint turns on. With no photos at all it is off again.
        assertFalse(db.OpenPosition());
        List<DBFootPointBean> stored = db.QueryAll(DBFootPointBean.class);
        db.deleteMult(Arrays.asList(stored.get(0), stored.get(1), stored.get(3)));
        assertTrue(db.OpenPosition());
        db.deleteMult(db.QueryAll(DBFootPointBean.class));
        assertFalse(db.OpenPosition());
    }

    private List<HomeFragmentAdapterBean> home() {
        // Reads the stored home rows without running homeRefresh, so callers refresh first when
        // their change must show.
        return db.getHomeFragmentData(ConstantSQL.getSQL("homeQuery"));
    }

    private Map<String, Integer> tagCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Keyed by tag name in listAll's order, for look-ups such as tagCounts().get("2019年").
        for (PhotoListHeadtAdapterBean bean : db.getPhotolistData(ConstantSQL.getSQL("listAll"))) {
            counts.put(bean.getTag(), bean.getPic_count());
        }
        return counts;
    }

    private String headers(String sql) {
        List<String> rows = new ArrayList<>();
        for (PhotoListHeadtAdapterBean bean : db.getPhotolistData(sql)) {
            // Formats each row as tag=count, so a result prints like "[照片=3, 视频=1]".
            rows.add(bean.getTag() + "=" + bean.getPic_count());
        }
        return rows.toString();
    }

    private String id(int i) {
        // Relies on insertMultObject having stored each new key back on its bean.
        return "" + photos.get(i).getId();
    }

    private static DBFootPointBean photo(String path, int year, int month, int mediaType, double lat, double lng) {
        DBFootPointBean bean = new DBFootPointBean();
        bean.setLocal_identifier(path);
        // GregorianCalendar months are zero-based, hence month - 1; every sample is taken on the
        // 15th at noon, which the detail test reads back as "2020-03-15".
        bean.setPicture_timestamp(new GregorianCalendar(year, month - 1, 15, 12, 0).getTimeInMillis());
        bean.setMedia_type(mediaType);
        bean.setLatitude(lat + "");
        bean.setLongitude(lng + "");
        // Zero in either coordinate means no location: no geohash, and has_geo is left unset,
        // though the strings "0.0" are still stored.
        if (lat != 0 && lng != 0) {
            bean.setGeohash(GeoHashKit.encode(lat, lng));
            bean.setHas_geo(true);
        }
        return bean;
    }

    private static void clear(Class<?> type, Object owner, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A null owner targets a static field, as for DBFootPointUtil's instance.
        f.set(owner, null);
    }
}
