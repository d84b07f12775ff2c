/*
 * Maps City entities to the CITY table for greenDAO. Column order is fixed by Properties, and
 * bindValues, readEntity and readKey all use those positions: 1-based for statements and
 * offset-based for cursors. The _id column is the Long primary key that SQLite assigns on insert,
 * and updateKeyAfterInsert writes it back into the entity. The int id column is plain data with no
 * unique constraint. createTable and dropTable are static, so a schema helper can call them with a
 * Database before any DAO exists.
 */
package com.torvomex.driver.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.torvomex.driver.greendao.City;

/**
 * DAO for table "CITY", in the form greenDAO's generator writes.
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    public static class Properties {
        /**
         * Property ordinals 0–5 must match the column order in createTable and the cursor offsets
         * in readEntity. Adding a column means changing all three together.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
        public final static Property Region_id = new Property(4, String.class, "region_id", false, "REGION_ID");
        public final static Property Region_type = new Property(5, String.class, "region_type", false, "REGION_TYPE");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is NOT NULL because it holds a Java int, which bindValues binds on every call; the
        // text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"PID\" TEXT," +
                "\"REGION_ID\" TEXT," +
                "\"REGION_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Null fields are simply left unbound. Clearing first stops a reused statement from
        // keeping the previous row's value for them, since cleared parameters bind as NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving _id unbound when null inserts NULL into the INTEGER PRIMARY KEY column,
            // which makes SQLite assign the next row id.
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindString(5, region_id);
        }
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(6, region_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
        String region_id = entity.getRegion_id();
        if (region_id != null) {
            stmt.bindString(5, region_id);
        }
        String region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindString(6, region_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        // id is read with getInt and no null check, relying on the NOT NULL column.
        return new City(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegion_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegion_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(City entity) {
        // An entity whose _id is still null counts as having no key, meaning it was neither
        // inserted nor loaded.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
