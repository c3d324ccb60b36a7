/*
 * Keeps a small SQLite history of logins in the user_login_log table, split into two groups: rows
 * whose accountType is -5 and all other rows. Writes normally arrive through addTask, which queues
 * a LoginLogTask that runs one write method while holding the shared lock, so writes do not
 * interleave with each other or with getRecentLogins. The query methods borrow one shared
 * connection through the overridden getWritableDatabase or getReadableDatabase and hand it back
 * with releaseDatabase. A reference count closes that connection only when the last borrower
 * releases it.
 */
package com.galmeto.meshow.account;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.TaskQueue;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.struct.ImageUrlSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginDatabase extends SQLiteOpenHelper {

	/**
	 * Created on the first getInstance call; later calls return it and ignore the Context they
	 * pass.
	 */
	private static LoginDatabase instance;

    private Object lock = new Object();

	public LoginDatabase(Context context) {
		// Version 4 is the schema onCreate builds; files created at an older version are brought
		// up to it by onUpgrade.
		super(context, "login.db", null, 4);
	}

	public static LoginDatabase getInstance(Context context) {
		if (null == instance) {
			instance = new LoginDatabase(context);
		}
		return instance;
	}

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
        	// A fresh install gets every column at once, so onUpgrade only matters for files
        	// created at versions 1 to 3.
        	String sql = "create table if not exists user_login_log(id INTEGER primary key autoincrement,"
                	+ "account TEXT,"
        			+ "user_id INTEGER(64),"		
        			+ "accountType INTEGER,"
        			+ "token TEXT,"
        			+ "avatar TEXT,"			
        			+ "time_bindnotify INTEGER(64),"		
                	+ "timelogin datetime"
                    + ");";
            db.execSQL(sql);
        } catch (Exception ex) {
            // A failure is only printed and does not reach the helper, so opening carries on.
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Only the last case has a break, so from version 1 all three ALTERs run, from 2 the last
    	// two, and from 3 only the last. Each step has its own transaction, so a failing step is
    	// printed and rolled back while the later steps still run.
    	switch(oldVersion){
    		case 1:
    			db.beginTransaction();
   				try{
                	db.execSQL("ALTER TABLE user_login_log ADD COLUMN user_id INTEGER(64)");
                	db.setTransactionSuccessful();
                } catch (Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    db.endTransaction();
                }
   			case 2:
				db.beginTransaction();
   				try{
                	db.execSQL("ALTER TABLE user_login_log ADD COLUMN avatar TEXT");
                	db.setTransactionSuccessful();
                } catch (Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    db.endTransaction();
                }
   			case 3:
				db.beginTransaction();
   				try{
                	// Existing rows get -1, the same value saveLogin writes into new rows.
                	db.execSQL("ALTER TABLE user_login_log ADD COLUMN time_bindnotify INTEGER(64) DEFAULT -1");
                	db.setTransactionSuccessful();
                } catch (Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    db.endTransaction();
                }
   				break;
   			default:
   				break;
    	}
    }
    
    /**
     * Left empty, so opening a file whose version is newer than 4 leaves it untouched instead of
     * throwing as the default does.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    
    private TaskQueue taskQueue = new TaskQueue();
    /**
     * taskType selects the write in LoginLogTask.execute: 1 deletes, 2 saves, 3 updates the token
     * by user id, 4 updates the user id by token, 5 deletes masked phone rows; any other value
     * does nothing.
     */
    public void addTask(String account, String token, int accountType, int taskType) {
    	taskQueue.addTask(new LoginLogTask(account, token, accountType, taskType));
    }
    
    class LoginLogTask extends TaskQueue.Task {
    	
    	private int accountType;
    	private String account;
    	private String token;
    	private int taskType;
    	private long userId;
    	
		public LoginLogTask(String account, String token, int accountType, int taskType) {
			this.accountType = accountType;
			this.account = account;
			this.taskType = taskType;
			this.token = token;
			// Captured at queue time, so type 3 uses the user id current when addTask ran, while
			// saveLogin and updateUserIdByToken read SettingCache only when the task executes.
			this.userId = SettingCache.getInstance().getUserId();
		}

		@Override
		public void execute() {
            // Holding lock keeps this write from overlapping another task or a getRecentLogins
            // read.
            synchronized (lock) {
                switch (taskType) {
                    case 1:
                        deleteLogin(account, accountType);
                        break;
                    case 2:
                        saveLogin(account, token, accountType);
                        break;
                    case 3:
                        updateTokenByUserId(token, userId);
                        break;
                    case 4:
                        updateUserIdByToken(token);
                        break;
                    case 5:
                        deleteSecretPhoneLogins();
                        break;
                    default:
                        break;
                }
            }
		}
    }

	/**
	 * Returns at most the 5 newest rows of the selected list. Returns null only when no connection
	 * is available; on SQLException, whatever rows were read before the error are returned. Fields
	 * are reused: thumbUrl holds account, coverUrl holds the avatar column, and originUrl holds token.
	 */
	public ArrayList<ImageUrlSet> getRecentLogins(int accountType) {
        synchronized (lock) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            database = readableDatabase;
            ArrayList<ImageUrlSet> sets = new ArrayList<>();
            if (readableDatabase == null) {
                return null;
            }
            Cursor cursor = null;
            try {
                String sql;
                // Rows with -5 and all other rows form two separate lists.
                boolean qq = accountType == -5;
                if (qq) {
                    // timelogin is stored as yyyy-MM-dd HH:mm:ss text, whose text order matches
                    // time order, so desc yields the newest rows first.
                    sql = "select * from user_login_log where accountType = -5 order by timelogin desc LIMIT 5";
                } else {
                    sql = "select * from user_login_log where accountType != -5 order by timelogin desc LIMIT 5";
                }

                cursor = readableDatabase.rawQuery(sql, null);

                for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
                    ImageUrlSet imageSet = new ImageUrlSet();
                    imageSet.thumbUrl = this.getColumnString(cursor, "account");
                    imageSet.coverUrl = this.getColumnString(cursor, "avatar");
                    imageSet.originUrl = this.getColumnString(cursor, "token");
                    sets.add(imageSet);
                }
            } catch (SQLException e) {
                ThrowableExtension.printStackTrace(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Released in finally so the borrow count drops even when the query fails.
                releaseDatabase(readableDatabase);
            }

            return sets;
        }
    }

    /**
     * Returns the token of a matching row outside the -5 group, an empty string when no row
     * matches, and null when there is no connection.
     */
    public String getTokenByAccount(String account, int platform) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        database = readableDatabase;
        String token = "";
        if (readableDatabase == null) {
            return null;
        }
        try {
            Cursor cursor = readableDatabase.rawQuery(" SELECT * FROM user_login_log WHERE account = ? and accountType != -5",
                    new String[]{String.valueOf(account)});
            // Each row overwrites token, so with several matches the last row read wins.
            for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
                token = this.getColumnString(cursor, "token");
            }
            cursor.close();
            releaseDatabase(readableDatabase);
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return token;
    }

    /**
     * userid is compared with the account column within the group chosen by accountType. The
     * method returns true only when at least one row was deleted; no match or an error gives
     * false.
     */
    public boolean deleteLogin(String userid, int accountType) {
        SQLiteDatabase database = getWritableDatabase();

        int count = 0;
        if (database == null) {
            return false;
        }
        boolean qq = accountType == -5;
        database.beginTransaction();
        try {
            if (qq) {
                count = database.delete("user_login_log", "account=? and accountType = -5", new String[]{userid});
            } else {
                count = database.delete("user_login_log", "account=? and accountType != -5", new String[]{userid});
            }
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            database.endTransaction();
        }
        releaseDatabase(database);

        return count > 0;
    }

    @SuppressLint("SimpleDateFormat")
    public boolean saveLogin(String account, String token, int accountType) {

        // Null or empty accounts are never stored, and the method returns false for them.
        if (account == null || account.equals("")) {
            return false;
        }

        // This fixed-width format is what lets order by timelogin sort rows chronologically.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowdate = new Date();

        boolean newRecord = true;
        boolean qq = accountType == -5;

        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {

            database = getWritableDatabase();
            if (!qq) {
                cursor = database.query("user_login_log",
                        new String[]{"id", "account", "user_id"}, "accountType!= -5",
                        null, null, null, "timelogin desc", null);
            } else {
                cursor = database.query("user_login_log",
                        new String[]{"id", "account", "user_id"}, "accountType = -5",
                        null, null, null, "timelogin desc", null);
            }

            // Looks for the current user; otherwise remembers the id of the oldest record
            cursor.moveToFirst();
            // Stays 0 for an empty group. After a full scan it holds the id of the last row read,
            // which is the oldest by timelogin.
            int idMin = 0;
            while (!cursor.isAfterLast()) {
                // Column 2 is user_id from the projection; a match means the current user already
                // has a row in this group, so the row is updated instead of inserted.
                if (SettingCache.getInstance().getUserId() == cursor.getLong(2)) {
                    newRecord = false;
                    break;
                }
                idMin = cursor.getInt(0);
                cursor.moveToNext();
            }

            // Only an insert into a group that already holds five or more rows removes one row
            // first, the oldest. For example, with five rows and no match, idMin is the fifth
            // row's id; that row is deleted and the insert brings the group back to five.
            if (newRecord && cursor.getCount() > 4) {
                database.delete("user_login_log",
                        "id = ?",
                        new String[]{Integer.toString(idMin)});
            }

            if (newRecord) {
                ContentValues values = new ContentValues();
                values.put("account", account);
                values.put("accountType", accountType);
                values.put("token", token);
                values.put("timelogin", formatter.format(nowdate));
                values.put("time_bindnotify", -1);
                values.put("user_id", SettingCache.getInstance().getUserId());
                // The avatar column holds the nickname, which getRecentLogins returns as coverUrl.
                values.put("avatar", SettingCache.getInstance().getNickname());
                long row = database.insert("user_login_log", null, values);
                Logger.log("db", "====row = " + row);
            } else {
                ContentValues values = new ContentValues();
                values.put("timelogin", formatter.format(nowdate));
                values.put("token", token);
                values.put("avatar", SettingCache.getInstance().getNickname());
                // Matches on user_id alone, so rows with this user id in either group get the new
                // time, token and nickname.
                int count = database.update("user_login_log", values, "user_id = ?",
                        new String[]{String.valueOf(SettingCache.getInstance().getUserId())});
                Logger.log("db", "====count = " + count);
            }
        } catch (SQLiteException e) {
            ThrowableExtension.printStackTrace(e);
            // An error returns false, the same result as an update.
            newRecord = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                releaseDatabase(database);
            }
        }
        // True means a new row was inserted.
        return newRecord;
    }
    
    public void updateTokenByUserId(String token, long userId) {
        try {
        	SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
        	// A null or empty token is written as empty text, so the row stays but its token is
        	// cleared.
        	if(!TextUtils.isEmpty(token)){
	        	values.put("token", token);
                int num = database.update("user_login_log", values, "user_id = ?", new String[]{Long.toString(userId)});
                Logger.log("db", "==== updateResetPassWordUP == num = " + num);
                releaseDatabase(database);
        	}else{
        		values.put("token", "");
                int nullNum = database.update("user_login_log", values, "user_id = ?", new String[]{Long.toString(userId)});
                Logger.log("db", "==== updateResetPassWordUP == nullNum = " + nullNum);
                releaseDatabase(database);
        	}
        } catch (SQLiteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void updateUserIdByToken(String token) {
        try {
            // Blank tokens are ignored; otherwise every row holding an equal token gets the
            // current user id.
            if (token == null || token.equalsIgnoreCase("")) {
                return;
            }
            SQLiteDatabase database = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("user_id", SettingCache.getInstance().getUserId());
            database.update("user_login_log", values, "token = ?", new String[]{token});
            releaseDatabase(database);
        } catch (SQLiteException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

	public void deleteSecretPhoneLogins() {
		try {
			SQLiteDatabase database = getWritableDatabase();
			// Removes accountType -4 rows whose account contains the pattern's run of asterisks;
			// the % on each side matches any text.
			int count = database.delete("user_login_log", "account like ? and accountType = ?",
                    new String[]{"%*********%",Integer.toString(-4)});
			releaseDatabase(database);
			Logger.log("db", "==== deleteSecretPhone == count = " + count);
		} catch (SQLiteException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Looks the column up by name, so it works with select *; returns null when the cursor has no
	 * such column.
	 */
	protected String getColumnString(Cursor cursor, String col) {
		int index = cursor.getColumnIndex(col);
		if (index >= 0) {
			return cursor.getString(index);
		}
		return null;
	}
    
    // Shared connection, closed when the last user releases it
    SQLiteDatabase database = null;
    /**
     * Counts outstanding borrows. Each getter call must be matched by exactly one releaseDatabase,
     * or the connection closes too early or never closes.
     */
    private AtomicInteger openCount = new AtomicInteger();

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Only the first borrower opens the connection, and later borrowers get the same object.
        // If opening throws, the count is undone so the next call tries again.
        if (openCount.incrementAndGet() == 1) {
            try {
                database = super.getWritableDatabase();
            } catch (RuntimeException e) {
                openCount.decrementAndGet();
                throw e;
            }
        }
        return database;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (openCount.incrementAndGet() == 1) {
            try {
                // Opens through the writable path, so the shared connection accepts writes
                // whichever getter opened it.
                database = super.getWritableDatabase();
            } catch (RuntimeException e) {
                openCount.decrementAndGet();
                throw e;
            }
        }
        return database;
    }

    public synchronized void releaseDatabase(SQLiteDatabase db) {
        // At zero the shared connection is closed, and the next getter call reopens it.
        if (openCount.decrementAndGet() == 0) {
            db.close();
        }
    }
}
