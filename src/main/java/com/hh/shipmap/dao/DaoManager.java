/*
 * Eager singleton holding one greenDAO session; init must run before getDaoSession, which returns
 * null until then.
 */
package com.hh.shipmap.dao;

import android.content.Context;

import com.hh.shipmap.gen.DaoMaster;
import com.hh.shipmap.gen.DaoSession;

/**
 * greenDAO 数据库的单例入口，init 只打开一次。
 */
public class DaoManager {
    private static final String DB_NAME = "shipmap.db";
    private static final DaoManager INSTANCE = new DaoManager();
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized with the null check, so repeated or concurrent init calls open the database
     * once; the application context keeps no Activity alive.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
