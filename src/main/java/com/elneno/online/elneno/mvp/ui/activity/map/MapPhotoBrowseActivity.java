/*
 * Fills PhotoViewActivity's list from a foot-point database query chosen by the intent's flag and
 * id, and returns the index to open at.
 */
package com.elneno.online.elneno.mvp.ui.activity.map;

import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.model.entity.MapWebBean;
import com.elneno.online.elneno.mvp.ui.activity.photo.PhotoViewActivity;
import com.elneno.online.greendao.greendaoUtils.DBFootPointUtil;

import java.util.List;

/**
 * The map's located photos of one type (flag "type") or tag (any other flag) in the photo pager,
 * opened at imgid.
 */
public class MapPhotoBrowseActivity extends PhotoViewActivity {

    @Override
    protected int setData() {
        String flag = getIntent().getStringExtra("flag");
        String id = getIntent().getStringExtra("id");
        String imgid = getIntent().getStringExtra("imgid");
        // Any flag other than "type", including null, selects the mapTag query.
        String sql = ConstantSQL.getSQL("type".equals(flag) ? "mapType" : "mapTag", id);
        List<MapWebBean> beans = DBFootPointUtil.getDBFootPointUtil().getMapWebData(sql);
        int position = 0;
        for (int i = 0; i < beans.size(); i++) {
            MapWebBean bean = beans.get(i);
            // parseInt throws NumberFormatException if media_type is not a decimal number.
            list.add(newBean(bean.getLocal_identifier(), Integer.parseInt(bean.getMedia_type())));
            // The last bean whose image id equals imgid wins, and with no match the pager starts
            // at 0; for ids a, b, c and imgid b, position is 1.
            if (bean.getImg_id().equals(imgid)) {
                position = i;
            }
        }
        return position;
    }
}
