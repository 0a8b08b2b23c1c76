/*
 * Maps FactorBean objects to rows of FACTOR_BEAN, whose TEXT primary key is the entity's ID. The
 * column order is fixed in four places that must stay in step: the CREATE TABLE statement, the
 * ordinals in Properties, the array built by values(), and the offsets read in readEntity. Writing
 * binds the seven fields at positions 1 to 7, and a null field is left unbound. Reading turns a
 * NULL column back into a null field, so doubles are never silently read as 0.0.
 */
package com.hh.shipmap.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hh.shipmap.dao.FactorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FACTOR_BEAN", keyed by the element id.
 */
public class FactorBeanDao extends AbstractDao<FactorBean, String> {
    public static final String TABLENAME = "FACTOR_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag: queries built from Properties use these ordinals as
         * column indexes.
         */
        public final static Property ID = new Property(0, String.class, "ID", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Latitude = new Property(3, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Double.class, "longitude", false, "LONGITUDE");
        public final static Property PointList = new Property(5, String.class, "pointList", false, "POINT_LIST");
        public final static Property Speak = new Property(6, String.class, "speak", false, "SPEAK");
    }

    public FactorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FACTOR_BEAN\" (\"ID\" TEXT PRIMARY KEY NOT NULL,\"NAME\" TEXT,"
                + "\"TYPE\" TEXT,\"LATITUDE\" REAL,\"LONGITUDE\" REAL,\"POINT_LIST\" TEXT,\"SPEAK\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACTOR_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FactorBean entity) {
        // Cleared first because greenDAO reuses statements; otherwise a field that is null now
        // would keep the previous entity's value.
        stmt.clearBindings();
        Object[] values = values(entity);
        // Position i+1 because SQL bindings are 1-based. A null value matches neither branch, so
        // it stays unbound and is stored as NULL. Example: ID "a", name null, latitude 30.5 binds
        // string 1 to "a", leaves position 2 NULL and binds double 4 to 30.5.
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Double) {
                stmt.bindDouble(i + 1, (Double) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FactorBean entity) {
        // The plain Android statement is wrapped so both paths share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    private static Object[] values(FactorBean entity) {
        return new Object[]{entity.getID(), entity.getName(), entity.getType(), entity.getLatitude(),
                entity.getLongitude(), entity.getPointList(), entity.getSpeak()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, starting at offset.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public FactorBean readEntity(Cursor cursor, int offset) {
        FactorBean entity = new FactorBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FactorBean entity, int offset) {
        // Reads the seven columns at offset to offset+6, in the table's column order. A NULL
        // column sets the field to null.
        entity.setID(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Checked with isNull because getDouble on a NULL column would return 0.0, turning a
        // missing position into real coordinates.
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPointList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpeak(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(FactorBean entity, long rowId) {
        // The key is the ID string itself, so the SQLite rowId is ignored; the ID has to be set
        // before insert.
        return entity.getID();
    }

    @Override
    public String getKey(FactorBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getID() : null;
    }

    @Override
    public boolean hasKey(FactorBean entity) {
        // An entity counts as stored-keyed only when its ID is non-null.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() calls on FactorBean rows.
        return true;
    }
}
