/*
 * Creates and holds one DBFootPointBeanDao per session, giving it a private copy of the DAO
 * configuration with an identity scope of the requested type. It is registered under its entity
 * class so the base session's generic methods can route DBFootPointBean objects to it.
 */
package com.elneno.online.greendao;

import com.elneno.online.elneno.mvp.model.entity.DBFootPointBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DBFootPointBeanDao dBFootPointBeanDao;

    private final DaoConfig dBFootPointBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same config map.
        dBFootPointBeanDaoConfig = daoConfigMap.get(DBFootPointBeanDao.class).clone();
        dBFootPointBeanDaoConfig.initIdentityScope(type);

        dBFootPointBeanDao = new DBFootPointBeanDao(dBFootPointBeanDaoConfig, this);

        registerDao(DBFootPointBean.class, dBFootPointBeanDao);
    }
    
    public void clear() {
        // Empties the identity scope, so entities cached by this session are no longer returned
        // from it.
        dBFootPointBeanDaoConfig.clearIdentityScope();
    }

    public DBFootPointBeanDao getDBFootPointBeanDao() {
        return dBFootPointBeanDao;
    }

}
