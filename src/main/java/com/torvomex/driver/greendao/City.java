package com.torvomex.driver.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import chihane.jdselector.ISelectAble;

/**
 * One region of the server's region list (province, city or district), kept in city.db.
 * region_type: "1" province, "2" city, "3" district; pid is the parent's region_id.
 */
@Entity
public class City implements ISelectAble {
    @Id(autoincrement = true)
    private Long _id;
    private int id;
    private String name;
    private String pid;
    private String region_id;
    private String region_type;

    /** A list entry that is no region, e.g. "全部". */
    @Keep
    public City(Long _id, String name, String pid, String region_id) {
        this._id = _id;
        this.name = name;
        this.pid = pid;
        this.region_id = region_id;
    }

    @Generated(hash = 1297432101)
    public City(Long _id, int id, String name, String pid, String region_id, String region_type) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.region_id = region_id;
        this.region_type = region_type;
    }

    @Generated(hash = 1433178141)
    public City() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    @Override
    public Object getArg() {
        return null;
    }
}
