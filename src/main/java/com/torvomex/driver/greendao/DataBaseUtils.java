package com.torvomex.driver.greendao;

import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.greendao.gen.DaoSession;

/**
 * Access to city.db, which MyApplication opens and holds.
 */
public class DataBaseUtils {

    private static DataBaseUtils dataBaseUtils;

    public static DataBaseUtils getDataBaseUtils() {
        if (dataBaseUtils == null) {
            dataBaseUtils = new DataBaseUtils();
        }
        return dataBaseUtils;
    }

    public void setDataBase() {
        MyApplication.getInstances().setDataBase();
    }

    public DaoSession getDaoSession() {
        // Opens the database on first use, so screens that read it before the splash has run
        // still get a session.
        if (MyApplication.getInstances().getDaoSession() == null) {
            setDataBase();
        }
        return MyApplication.getInstances().getDaoSession();
    }
}
