/*
 * Holds one FactorBeanDao per session, built from a clone of the master's config. Each session can
 * therefore set its own identity scope without changing the shared config.
 */
package com.hh.shipmap.gen;

import com.hh.shipmap.dao.FactorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final FactorBeanDao factorBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned because initIdentityScope changes the config; this fails with a
        // NullPointerException if DaoMaster did not register FactorBeanDao.
        DaoConfig config = daoConfigMap.get(FactorBeanDao.class).clone();
        config.initIdentityScope(type);
        factorBeanDao = new FactorBeanDao(config, this);
        // Registering by entity class lets the session's generic insert, load and delete calls
        // find this DAO for FactorBean.
        registerDao(FactorBean.class, factorBeanDao);
    }

    public FactorBeanDao getFactorBeanDao() {
        return factorBeanDao;
    }
}
