-- Schema and seed rows of the app's database; the build turns this script into the asset elneno.sqlite.
-- user_version must equal DaoMaster.SCHEMA_VERSION.
PRAGMA user_version = 1;

CREATE TABLE user_img (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    city TEXT,
    scenic_area TEXT,
    scenic_spot TEXT,
    latitude TEXT,
    longitude TEXT,
    altitude REAL,
    course_angle REAL,
    width TEXT,
    height TEXT,
    local_identifier TEXT,
    picture_time TEXT,
    picture_timestamp INTEGER,
    has_geo INTEGER,
    tags TEXT,
    user_tags TEXT,
    tag_score INTEGER,
    behavior_score INTEGER,
    is_favorite INTEGER,
    media_type INTEGER,
    media_subtype INTEGER,
    source_type TEXT,
    tag_time TEXT,
    geohash TEXT,
    tag_timestamp INTEGER,
    mood TEXT,
    is_untaggable INTEGER DEFAULT 0
);

CREATE TABLE img_type (
    type_id INTEGER PRIMARY KEY,
    type TEXT,
    typeInfo TEXT,
    style TEXT,
    is_more INTEGER,
    display_count INTEGER,
    sort INTEGER
);

CREATE TABLE img_tag (
    tag_id INTEGER PRIMARY KEY,
    type_id INTEGER,
    tag TEXT,
    tag_display TEXT,
    tag_key TEXT UNIQUE,
    is_show INTEGER DEFAULT 1,
    pic_count INTEGER DEFAULT 0,
    local_identifier TEXT
);

CREATE TABLE img_tag_link (
    img_id INTEGER,
    tag_id INTEGER,
    PRIMARY KEY (img_id, tag_id)
);
CREATE INDEX img_tag_link_tag ON img_tag_link (tag_id);

CREATE TABLE search_history (
    tag_id INTEGER PRIMARY KEY,
    time INTEGER
);

CREATE TABLE achievement (
    id INTEGER PRIMARY KEY,
    title TEXT,
    info TEXT,
    icon TEXT,
    background TEXT,
    mark INTEGER
);

INSERT INTO img_type (type_id, type, typeInfo, style, is_more, display_count, sort) VALUES
    (11, '全部', '所有照片和视频', 'l', 0, 1, 1),
    (1, '时间', '按年份整理', 'm', 0, 6, 2),
    (2, '地点', '按拍摄地点整理', 'l', 0, 4, 3),
    (3, '类型', '照片、视频和最爱', 's', 0, 4, 4),
    (10, '标签', '我添加的标签', 'l', 0, 4, 5);

INSERT INTO img_tag (tag_id, type_id, tag, tag_display, tag_key) VALUES
    (1, 11, '全部', '全部', 'all'),
    (2, 3, '最爱', '最爱', 'favorite');

INSERT INTO achievement (id, title, info, icon, background, mark) VALUES
    (1, '影像收藏家', '你的相册里\n一共珍藏着这么多张照片\n每一张\n都是一段时光', 'achievement1', 'achievement_bg1', 1),
    (2, '动态记录者', '你用镜头\n录下了这么多段视频\n会动的回忆\n更加鲜活', 'achievement2', 'achievement_bg2', 0),
    (3, '时光旅人', '你的照片\n跨越了这么多个年头\n岁月流转\n画面长存', 'achievement3', 'achievement_bg3', 1),
    (4, '足迹遍布', '你在这么多个地方\n留下了带位置的照片\n走过的路\n都被记住', 'achievement4', 'achievement_bg4', 0),
    (5, '心头所爱', '你把这么多张照片\n放进了最爱\n喜欢的瞬间\n值得反复看', 'achievement5', 'achievement_bg5', 1),
    (6, '整理达人', '你亲手创建了\n这么多个标签\n井井有条\n一找就到', 'achievement6', 'achievement_bg6', 0),
    (7, '心情日记', '你为这么多张照片\n写下了心情\n当时的感受\n都在这里', 'achievement7', 'achievement_bg7', 1),
    (8, '定位先锋', '你有这么多张照片\n记录了拍摄位置\n打开地图\n回到那里', 'achievement8', 'achievement_bg8', 0),
    (9, '日日精彩', '你在这么多天里\n按下了快门\n平凡的日子\n也有光彩', 'achievement9', 'achievement_bg9', 1);
