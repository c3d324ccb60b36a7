/*
 * Keeps remembered login accounts in a local SQLite table named account, keyed by a unique userId,
 * and reads them back as AccountRecord objects. saveAccount, updateAccountInfo and deleteAccount
 * are queued on the shared TaskExecutor and return at once. loadAccounts runs on the caller's
 * thread. saveAccount and updateAccountInfo serialize on the AccountDbHelper class lock. Each of
 * the four data methods pairs the database it opens with closeDatabase from RefCountedDbHelper.
 * AccountRecord supplies the column names, turns itself into ContentValues for an insert or an
 * update, and fills itself from a cursor row.
 */
package com.galmeto.meshow.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.d.ConfigDatabase;
import com.galmeto.kkcommon.d.RefCountedDbHelper;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.TaskExecutor;

import java.util.ArrayList;

/**
 * 保存的本地账号记录数据协助类
 */
public class AccountDbHelper extends RefCountedDbHelper {
    private static final String TAG = ConfigDatabase.class.getSimpleName();

    public AccountDbHelper(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Opens the database file "account" at schema version 1, using the context held by
     * ActivityStack.
     */
    public AccountDbHelper() {
        this(ActivityStack.getContext(), "account", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Builds the schema inside one transaction. Columns other than id carry no declared type,
        // userId is unique, and an index on userId backs the lookups by that column. A
        // SQLException from either statement is only logged. The transaction then ends without
        // being marked successful, so neither statement is kept.
        try {
            StringBuilder sql = new StringBuilder();
            database.beginTransaction();
            sql.append(" create table ");

            sql.append("account");
            sql.append("(");
            sql.append("id  INTEGER PRIMARY KEY,");
            sql.append(AccountRecord.USER_ID).append(" unique,");
            sql.append(AccountRecord.LOGIN_TYPE).append(",");
            sql.append(AccountRecord.AVATAR).append(",");
            sql.append(AccountRecord.USER_NAME).append(",");
            sql.append(AccountRecord.PHONE_NUM).append(",");
            sql.append(AccountRecord.SEX).append(",");
            sql.append(AccountRecord.UP).append(",");
            sql.append(AccountRecord.UUID).append(",");
            sql.append(AccountRecord.UNIONID).append(",");
            sql.append(AccountRecord.PARAM1).append(",");
            sql.append(AccountRecord.PARAM2).append(",");
            sql.append(AccountRecord.TIMESTAMP);
            sql.append(");");
            database.execSQL(sql.toString());
            Logger.verbose(TAG, "sql =" + sql.toString());
            database.execSQL("create index if not exists idx_account on account(userId)");

            database.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.verbose(TAG, "sql = error =" + e.toString());
        } finally {
            if (database != null && database.inTransaction())
                database.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Removes the row for userId on a background task; a userId with no row deletes nothing. This
     * task does not take the class lock that saveAccount and updateAccountInfo use.
     */
    public void deleteAccount(final long userId) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();
                db.execSQL("delete from account where userId =" + userId);
                closeDatabase(db);
            }
        });
    }

    /**
     * Rewrites only userName and sex of an existing row, off the caller's thread. The parameters
     * are copied to finals so the Runnable can capture them. If no row has this userId, nothing
     * changes and nothing is inserted. A null userName is written as null here, unlike
     * saveAccount, which skips empty strings. Any exception is swallowed.
     */
    public void updateAccountInfo(long userId, String userName, int sex) {
        final long uid = userId;
        final String nick = userName;
        final int rsex = sex;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (AccountDbHelper.class) {
                    SQLiteDatabase db = getWritableDatabase();
                    try {
                        String where = AccountRecord.USER_ID + "=" + uid;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(AccountRecord.USER_NAME, nick);
                            contentValues.put(AccountRecord.SEX, rsex);
                            db.update("account", contentValues, where, null);
                    } catch (Exception e) {
                    }
                    closeDatabase(db);
                }
            }
        });
    }

    /**
     * Inserts or updates a record by userId. An existing row is updated with
     * toContentValues(true), which leaves userId and timestamp untouched, so a re-saved account
     * keeps its first timestamp and its place in eviction and load order. A new userId is inserted
     * with a fresh timestamp once the table has been capped.
     */
    public void saveAccount(final AccountRecord account) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (AccountDbHelper.class) {
                    SQLiteDatabase db = getWritableDatabase();
                    if (db == null) {
                        return;
                    }
                    // The lookup runs before the transaction starts, and its cursor is closed in
                    // the finally block.
                    String sql = "select * from account where " + AccountRecord.USER_ID + " = " + account.userId;
                    Cursor cursor = db.rawQuery(sql, null);
                    try {
                        db.beginTransaction();
                        if (cursor.moveToFirst()) {
                            String where = AccountRecord.USER_ID +"="+ account.userId;
                            db.update(AccountRecord.TABLE_NAME,
                                    account.toContentValues(true), where,null);
                        } else {
                            // Example: with 10 rows stored and an unseen userId, the row with the
                            // smallest timestamp is deleted and the insert brings the count back
                            // to 10. Every row that shares that smallest timestamp is removed by
                            // the same statement.
                            Cursor cursor1 = db.rawQuery("select count(*) from account", null);
                            if (cursor1.moveToFirst()) {
                                int i = cursor1.getInt(0);
                                // keep at most 10 accounts, dropping the oldest one
                                if (i >= 10) {
                                    db.execSQL("delete from account where timestamp in(select timestamp from account order by timestamp asc limit 1)");
                                }
                            }
                            cursor1.close();
                            logAccounts(db);
                            long l;
                            l = db.insert(AccountRecord.TABLE_NAME,
                                    AccountRecord.ID, account.toContentValues(false));
                            Logger.verbose("jdoe", "key value map saved " + l);
                        }
                        // Reached only when nothing threw. After an exception, the finally block
                        // ends the transaction unsuccessfully, which drops the eviction and the
                        // insert together.
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (db != null && db.inTransaction())
                            db.endTransaction();
                        if (cursor != null)
                            cursor.close();
                    }
                    // Runs after the transaction has ended, so the log shows the committed rows.
                    logAccounts(db);
                    closeDatabase(db);
                }
            }
        });
    }

    /**
     * Reads on the caller's thread and returns records newest timestamp first. Null means no
     * database could be opened; an empty list means there are no rows. An exception while reading
     * ends the loop and returns the records read so far.
     */
    public ArrayList<AccountRecord> loadAccounts() {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null)
            return null;
        ArrayList<AccountRecord> retList = new ArrayList<AccountRecord>();
        Cursor cur = db.rawQuery("select * from account order by timestamp desc", null);
        try {
            if (cur.moveToFirst()) {
                do {
                    AccountRecord record = new AccountRecord();
                    record.readFromCursor(cur);
                    retList.add(record);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cur.close();
        }
        closeDatabase(db);
        return retList;
    }

    /**
     * Logs every row by column position. With the column order from onCreate, position 7 is the up
     * column and is printed as asterisks, and positions 9, 10 and 12 are not printed.
     */
    private void logAccounts(SQLiteDatabase db) {
        Cursor cursor1 = db.rawQuery("select * from account", null);
        Logger.verbose("jdoe", "account infos============================");
        if (cursor1.moveToFirst()) {
            do {
                Logger.verbose("jdoe", "account infos=" + cursor1.getString(0) +
                        "\t" + cursor1.getString(1) +
                        "\t" + cursor1.getString(2) +
                        "\t" + cursor1.getString(3) +
                        "\t" + cursor1.getString(4) +
                        "\t" + cursor1.getString(5) +
                        "\t" + cursor1.getString(6) +
                        "\t" + "***" +
                        "\t" + cursor1.getString(8) +
                        "\t" + cursor1.getString(11));
            } while (cursor1.moveToNext());
        }
        cursor1.close();
    }

    /**
     * Holder for one account row. The string constants serve as the column names for onCreate, the
     * queries and the ContentValues keys. PARAM1 and PARAM2 name columns that no field maps to.
     */
    public static class AccountRecord {

        public int loginType;
        public long userId;
        public String userName;
        public String phoneNum;
        public int sex;
        public String up;
        public String uuid;
        public String unionid;
        public String avatar;
        /**
         * Package-private. toContentValues(false) sets it to the insert time in milliseconds, and
         * readFromCursor sets it from the stored row.
         */
        long timestamp;

        public static final String ID = "id";
        public static final String TABLE_NAME = "account";
        public static final String USER_ID = "userId";
        public static final String LOGIN_TYPE = "loginType";
        public static final String AVATAR = "avatar";
        public static final String USER_NAME = "userName";
        public static final String SEX = "sex";
        public static final String PHONE_NUM = "phoneNum";
        public static final String UP = "up";
        public static final String UUID = "uuid";
        public static final String UNIONID = "unionid";
        public static final String PARAM1 = "param1";
        public static final String PARAM2 = "param2";
        public static final String TIMESTAMP = "timestamp";

        @Override
        public String toString() {
            return "Account{" +
                    "loginType=" + loginType +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", phoneNumber='" + phoneNum + '\'' +
                    ", sex=" + sex +
                    ", up='" + up + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", unionid='" + unionid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", timestamp=" + timestamp +
                    '}';
        }

        /**
         * With forUpdate true, userId and timestamp are left out, so an update neither changes the
         * key nor refreshes the timestamp. With false, the timestamp is also set to the current
         * time on this object. loginType and sex are always written. Each string field is written
         * only when non-empty, so an update keeps the stored value for an empty field and an
         * insert leaves that column null.
         */
        public ContentValues toContentValues(boolean forUpdate) {
            ContentValues values = new ContentValues();
                if (!forUpdate) {
                    values.put(USER_ID, Long.valueOf(this.userId));
                }
                values.put(LOGIN_TYPE, Integer.valueOf(this.loginType));
                if (!TextUtils.isEmpty(this.userName)) {
                    values.put(USER_NAME, this.userName);
                }
                if (!TextUtils.isEmpty(this.phoneNum)) {
                    values.put(PHONE_NUM, this.phoneNum);
                }
                values.put(SEX, this.sex);
                if (!TextUtils.isEmpty(this.up)) {
                    values.put(UP, this.up);
                }
                if (!TextUtils.isEmpty(this.uuid)) {
                    values.put(UUID, this.uuid);
                }
                if (!TextUtils.isEmpty(this.unionid)) {
                    values.put(UNIONID, this.unionid);
                }
                if (!forUpdate) {
                    this.timestamp = System.currentTimeMillis();
                    values.put(TIMESTAMP, Long.valueOf(this.timestamp));
                }
                if (!TextUtils.isEmpty(this.avatar)) {
                    values.put(AVATAR, this.avatar);
                }
                return values;

        }

        /**
         * Looks the column up by name on the cursor's current row; the cursor must be positioned
         * on a row that has the column.
         */
        public int getIntColumn(Cursor cursor, String column) {
            return cursor.getInt(cursor.getColumnIndex(column));
        }

        public long getLongColumn(Cursor cursor, String column) {
            return cursor.getLong(cursor.getColumnIndex(column));
        }

        public String getStringColumn(Cursor cursor, String column) {
            return cursor.getString(cursor.getColumnIndex(column));
        }

        /**
         * Fills every field from the current row; loadAccounts passes a select * cursor, so every
         * named column is present.
         */
        public void readFromCursor(Cursor cursor) {
                this.loginType = getIntColumn(cursor, LOGIN_TYPE);
                this.userId = getLongColumn(cursor, USER_ID);
                this.userName = getStringColumn(cursor, USER_NAME);
                this.phoneNum = getStringColumn(cursor, PHONE_NUM);
                this.sex = getIntColumn(cursor, SEX);
                this.up = getStringColumn(cursor, UP);
                this.uuid = getStringColumn(cursor, UUID);
                this.unionid = getStringColumn(cursor, UNIONID);
            this.avatar = getStringColumn(cursor, AVATAR);
            this.timestamp = getLongColumn(cursor, TIMESTAMP);
        }
    }

}
