/*
 * Stores, per user id, the status and start time of a room guide in an SQLite table named
 * user_guide inside user_guide.db. getInstance hands out one shared helper created on first use,
 * and clearInstance drops it so the next call builds a new one. Insert, update and query each open
 * the database and run their writes inside a transaction. Each then passes the database to
 * closeDatabase before returning. userId is the primary key, so callers use insertGuide for a new
 * user and updateGuide after that.
 */
package com.galmeto.meshow.room.guide;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galmeto.kkcommon.d.RefCountedDbHelper;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.struct.UserGuideInfo;

public class UserGuideDbHelper extends RefCountedDbHelper {
    private final static String TAG = "a";

    private static UserGuideDbHelper instance;
    /**
     * Kept only for callers through getUserId and setUserId. The insert, update and query methods
     * take their own user id argument and never read this field.
     */
    private long userId ;

    public UserGuideDbHelper(Context context) {
        super(context, "user_guide.db",
                null, 1);
    }

    public static UserGuideDbHelper getInstance(Context context) {
        // Only the first call's context builds the helper; later calls ignore their argument until
        // clearInstance resets the field.
        if (instance == null) {
            instance = new UserGuideDbHelper(context);
        }
        return instance;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            StringBuilder CREATE_TABLE_SQL = new StringBuilder();
            db.beginTransaction();

            CREATE_TABLE_SQL.append(" create table ");
            CREATE_TABLE_SQL.append(TableName.USER_GUIDE_TABLE);
            CREATE_TABLE_SQL.append("(");

            // userId is INTEGER PRIMARY KEY, so each user has at most one row. status and
            // start_time are declared without a type, which SQLite accepts.
            CREATE_TABLE_SQL.append(Columns.USER_ID).append(" INTEGER PRIMARY KEY,");
            CREATE_TABLE_SQL.append(Columns.STATUS).append(",");
            CREATE_TABLE_SQL.append(Columns.START_TIME);
            CREATE_TABLE_SQL.append(");");
            db.execSQL(CREATE_TABLE_SQL.toString());
            // The table and column names are written literally here and must match TableName and
            // Columns.
            db.execSQL("create index if not exists idx_user_guide on user_guide(userId)");
            Logger.info(TAG, "sql =" + CREATE_TABLE_SQL.toString());
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.warn(TAG, "sql = error =" + e.toString());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empty: the database is at version 1, so there is no older schema to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 添加直播间User第一次进入的引导
     */
    public synchronized long insertGuide(long userId, long time, int status) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return -1;
        }
        db.beginTransaction();

        long rowId = -1;

        try {
            ContentValues v = new ContentValues();
            v.put(Columns.USER_ID, userId);
            v.put(Columns.START_TIME, time);
            v.put(Columns.STATUS, status);
            // A userId that already has a row breaks the primary key. SQLiteDatabase.insert
            // reports that by returning -1 rather than throwing, so -1 covers both a duplicate and
            // a missing database.
            rowId = db.insert(TableName.USER_GUIDE_TABLE, null, v);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.error(TAG, "sql = Error =", e);
        } finally {
            db.endTransaction();
        }

        closeDatabase(db);
        return rowId;
    }

    /**
     * 更新这个userId 引导时间
     */
    public synchronized boolean updateGuide(long userId, long time, int status) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return false;
        }
        boolean isSuccess = false;
        db.beginTransaction();
        try {
            ContentValues v = new ContentValues();
            v.put(Columns.START_TIME, time);
            v.put(Columns.STATUS,status);
            // isSuccess only records that no SQLException was thrown, so an update that matches no
            // row still returns true.
            db.update(TableName.USER_GUIDE_TABLE, v, Columns.USER_ID + "= ?", new String[] {
                    String.valueOf(userId) });
            db.setTransactionSuccessful();
            isSuccess = true;
        } catch (SQLException e) {
            Logger.error(TAG, "sql = Error =", e);
        } finally {
            if (db != null && db.inTransaction())
                db.endTransaction();
        }

        closeDatabase(db);
        return isSuccess;
    }

    /**
     * 拿取一个userId 第一次引导时间
     */
    public synchronized UserGuideInfo queryGuide(long UserId) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }
        UserGuideInfo guideInfo = null;
        Cursor cursor = null;
        try {
            // Only start_time and status are read; the userId in the result is copied from the
            // argument. Without a matching row the method returns null.
            cursor = db.query(TableName.USER_GUIDE_TABLE, new String[] { Columns.START_TIME, Columns.STATUS },
                    Columns.USER_ID + "= ?", new String[] { String.valueOf(UserId) },
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                guideInfo = new UserGuideInfo();
                guideInfo.userId = UserId;
                guideInfo.startTime = getLongColumn(cursor, Columns.START_TIME);
                guideInfo.status = getIntColumn(cursor, Columns.STATUS);
            }
        } catch (SQLException e) {
            Logger.error(TAG, "sql = error =", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        closeDatabase(db);
        return guideInfo;
    }

    /**
     * Returns -1 when the cursor lacks the column, so a result of -1 can mean a missing column or
     * a stored -1; getIntColumn follows the same rule.
     */
    protected long getLongColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return cursor.getLong(index);
        }
        return -1;
    }
    protected int getIntColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return cursor.getInt(index);
        }
        return -1;
    }

    private static class TableName { //表名
        /** 表名：用户引导记录表 */
        public final static String USER_GUIDE_TABLE = "user_guide";
    }

    private static class Columns {

        /**
         * user_id:数字, 对应用户的id
         */
        final static String USER_ID = "userId";

        /**
         * status 数字，用户引导的状态
         */
        final static String STATUS = "status";

        /**
         * start_time:数字, 用户第一次进入直播间的时间
         */
        final static String START_TIME = "start_time";
    }

    public static void clearInstance() {
        instance = null;
    }
}
