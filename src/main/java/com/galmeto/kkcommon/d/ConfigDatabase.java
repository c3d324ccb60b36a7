/*
 * Keeps string settings in a SQLite table of key, value and timestamp rows, in front of which sits
 * a SizedCache built with size 100. getValue checks the cache first and falls back to the table on
 * the calling thread, and it caches misses too. putValue and remove queue their writes on the
 * shared TaskExecutor, where they run under the ConfigDatabase class lock. Every database handle
 * is taken through the reference-counted helper and handed back with closeDatabase, so the file
 * stays open while any caller still uses it. Creating the database, or upgrading it from version
 * 1, seeds the level-name rows from a string array resource.
 */
package com.galmeto.kkcommon.d;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.TaskExecutor;
import com.galmeto.kkcommon.util.cache.SizedCache;

public class ConfigDatabase extends RefCountedDbHelper {

    private static final String kTableConfig = "config";
    private static final String kId = "id";
    private static final String kK = "k";
    private static final String kV = "v";
    private static final String kTimestamp = "timestamp";

    private static final String logTag = "b";
    /**
     * Filled lazily from InstanceHolder by getInstance. The holder builds the object on first
     * access, so ActivityStack must already supply a context by then.
     */
    static ConfigDatabase instance;

    /**
     * Maps each key to its last read or written value, or to the literal string "null" for a key
     * found missing in the table. It is shared by executor tasks and by callers of getValue.
     */
    SizedCache<String, String> cache = new SizedCache<>(100);

    static class InstanceHolder {
        static ConfigDatabase instance = new ConfigDatabase();
    }

    public ConfigDatabase() {
        // The database file is config_map at schema version 2; raising this number makes
        // SQLiteOpenHelper call onUpgrade with the old version.
        super(ActivityStack.getContext(), "config_map", null, 2);
    }

    public static ConfigDatabase getInstance() {
        if (instance == null) {
            instance = InstanceHolder.instance;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            StringBuilder sql = new StringBuilder();
            // The table, its index and the seed rows are made in one transaction, so a failure in
            // any step rolls all of them back; the SQLException is only logged.
            db.beginTransaction();
            sql.append(" create table ");
            sql.append(kTableConfig);
            sql.append("(");
            // Only id has a declared type. k is unique, so a second insert of the same key is
            // rejected instead of duplicating the key, which is why putValue looks for an existing
            // row first.
            sql.append(kId + "  INTEGER PRIMARY KEY,");
            sql.append(kK);
            sql.append(" unique,");
            sql.append(kV);
            sql.append(",");
            sql.append(kTimestamp);
            sql.append(");");
            db.execSQL(sql.toString());
            Logger.log(logTag, "sql =" + sql.toString());
            // This index over (k, v) backs the lookups by key in getValue and putValue.
            String index = "create index if not exists idx_config on " +
                    kTableConfig +
                    "(" +
                    kK + "," + kV + ")";
            db.execSQL(index);
            insertDefaultLevels(db);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.log(logTag, "sql = error =" + e.toString());
        } finally {
            // endTransaction without setTransactionSuccessful rolls back; the inTransaction check
            // covers a failure inside beginTransaction itself.
            if (db != null && db.inTransaction()) db.endTransaction();
        }
    }

    private void insertDefaultLevels(final SQLiteDatabase db) {
        // Each array entry becomes a row keyed by its position: a three-item array gives
        // rich_lv_name_0, rich_lv_name_1 and rich_lv_name_2.
        String[] levelsDescription = ActivityStack.getContext().getResources().getStringArray(R.array.kk_rich_lv_name);
        for (int i = 0; i < levelsDescription.length; i++) {
            insertEntry(db, "rich_lv_name_" + i, levelsDescription[i]);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.beginTransaction();
            // Only a database at version 1 gets the level rows here; any other old version commits
            // an empty transaction.
            if (oldVersion == 1) {
                insertDefaultLevels(db);
            }

            db.setTransactionSuccessful();
        } catch (SQLException e) {

        } finally {
            db.endTransaction();
        }
    }

    /**
     * The cache entry goes at once, and again once the row is deleted on the executor, so a value
     * that getValue reads back meanwhile is not kept.
     */
    public void remove(final String key) {
        cache.remove(key);
        TaskExecutor.getInstance().execute(() -> deleteFromDatabase(key));
    }

    private void deleteFromDatabase(String key){
        SQLiteDatabase db;
        // The class lock serialises this with the putValue tasks, so a delete and a write of the
        // same key do not interleave. The instance lock taken below always comes after it, never
        // before.
        synchronized (ConfigDatabase.class) {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }
            try {
                db.beginTransaction();
                // String.valueOf turns a null key into the text "null", so remove(null) deletes
                // the row stored under that text.
                int count = db.delete(kTableConfig, kK + "=?", new String[]{String.valueOf(key)});
                Logger.log("hsw", "ConfigMap delete key =" + key + " count=" + count);
                db.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                db.endTransaction();
                // Balances the getWritableDatabase above; the file is closed only when no other
                // caller still holds a handle.
                closeDatabase(db);
                // Drops any value a getValue re-cached while the delete was queued.
                synchronized (this) {
                    cache.remove(key);
                }
            }
        }
    }

    private void insertEntry(SQLiteDatabase db, String name, String value) {
        ContentValues values = new ContentValues();
        values.put(kK, name);
        values.put(kV, value);
        values.put(kTimestamp, System.currentTimeMillis());
        // insert returns the new row id, or -1 when the row is rejected, for example when the key
        // already exists under the unique constraint.
        long code = db.insert(kTableConfig, kId, values);
        Logger.log("hsw", "key value map saved " + code);
    }

    public void putValue(final String key, final String value) {
        // The write runs later on the executor, so a getValue made before it finishes returns the
        // earlier cached or stored value.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db;
                // The check for an existing row and the update or insert both run under the class
                // lock, so two queued writes of one key cannot both insert.
                synchronized (ConfigDatabase.class) {
                    db = getWritableDatabase();
                    if (db == null) {
                        return;
                    }
                    // This decides between update and insert, because inserting an existing key
                    // would break the unique constraint on k.
                    Cursor cursor = db.rawQuery("select * from " + kTableConfig +
                            " where " + kK + "=?", new String[]{String.valueOf(key)});
                    try {
                        db.beginTransaction();
                        if (cursor.moveToFirst()) {
                            String updateSql = "update " + kTableConfig +
                                    " SET " + kV + "=?," +
                                    kTimestamp + "=?" +
                                    " where " + kK + "=?";
                            db.execSQL(updateSql, new Object[]{String.valueOf(value),
                                    System.currentTimeMillis(), String.valueOf(key)});
                        } else {
                            ContentValues values = new ContentValues();
                            values.put(kK, key);
                            values.put(kV, value);
                            values.put(kTimestamp, System.currentTimeMillis());
                            long code = db.insert(kTableConfig, kId, values);
                            Logger.log("hsw", "key value map saved " + code);
                        }
                        // Also replaces a "null" marker left by an earlier miss, so the next
                        // getValue returns the new value without a query.
                        cache.put(key, value);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db != null && db.inTransaction()) db.endTransaction();
                        if (cursor != null) cursor.close();
                    }
                    // Called after the cursor and the transaction are finished, pairing with the
                    // getWritableDatabase above.
                    closeDatabase(db);
                }
            }
        });
    }

    /**
     * Synchronized on this, which is also the lock that getReadableDatabase and closeDatabase
     * take.
     */
    public synchronized String getValue(String key) {
        SQLiteDatabase db;
        String value = cache.get(key);
        String name = value;
        // An empty cached value counts as a miss, so a key whose value is an empty string is
        // queried again on every call.
        if (TextUtils.isEmpty(value)) {
            db = getReadableDatabase();
            if (db == null) {
                // The helper has already undone its count for a null handle, so no closeDatabase
                // is owed here.
                return null;
            }
            Cursor cursor = db.rawQuery("select * from " + kTableConfig +
                    " where " + kK + "=?", new String[]{String.valueOf(key)});
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(kV));
                    Logger.log("hsw", "ConfigMap key=" + key + ",value=" + name);
                    cache.put(key, name);
                } else {
                    // remember missing keys so the database is not queried again
                    name = "null";
                    cache.put(key, "null");
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
            closeDatabase(db);
        }

        // Turns the marker back into null, so a value stored as the text "null" is also returned
        // as null.
        if ("null".equals(name)) {
            return null;
        } else {
            return name;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
