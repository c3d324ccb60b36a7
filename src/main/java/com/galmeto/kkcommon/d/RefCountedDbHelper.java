/*
 * Wraps SQLiteOpenHelper so that several users can share one open database. Each get call counts
 * one user, and closeDatabase closes the file only when the last one hands it back. Callers must
 * pair every non-null handle they get with exactly one closeDatabase.
 */
package com.galmeto.kkcommon.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galmeto.kkcommon.util.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RefCountedDbHelper extends SQLiteOpenHelper {
    /**
     * The last handle returned by either getter.
     */
    SQLiteDatabase database;
    private AtomicInteger refCount = new AtomicInteger();

    public RefCountedDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        Logger.log("hsw", "database get");
        // Example: two overlapping callers raise the count to 2; the first closeDatabase drops it
        // to 1 and leaves the file open, and the second reaches 0 and closes it.
        int count = refCount.incrementAndGet();
        if (count >= 1) {
            database = super.getWritableDatabase();
            if (database == null){
                // A null handle is not counted, so its caller owes no closeDatabase.
                refCount.decrementAndGet();
            }
        }
        return database;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        Logger.log("hsw", "database get");
        int count = refCount.incrementAndGet();
        if (count >= 1) {
            database = super.getReadableDatabase();
            if (database == null){
                refCount.decrementAndGet();
            }
        }
        return database;
    }


    public synchronized void closeDatabase(SQLiteDatabase db) {
        Logger.log("hsw", "database close");
        if (refCount.decrementAndGet() == 0) {
            db.close();
        }
    }

    /**
     * Overrides SQLiteOpenHelper's default onDowngrade, which throws, so a file with a newer
     * schema number is opened as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
