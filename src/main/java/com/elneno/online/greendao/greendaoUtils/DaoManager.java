package com.elneno.online.greendao.greendaoUtils;

import android.content.Context;

import com.elneno.online.greendao.DaoMaster;
import com.elneno.online.greendao.DaoSession;

/**
 * Holds the one open connection to elneno.sqlite (copied from the asset by CopyDBUtil) and its
 * session; usable from any thread.
 */
public class DaoManager {
    private static final String DB_NAME = "elneno.sqlite";
    private static final DaoManager INSTANCE = new DaoManager();

    private volatile DaoMaster daoMaster;
    private volatile DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database once; later calls keep the open one. */
    public synchronized void init(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
            DaoMaster master = new DaoMaster(helper.getWritableDb());
            daoSession = master.newSession();
            daoMaster = master;
        }
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
