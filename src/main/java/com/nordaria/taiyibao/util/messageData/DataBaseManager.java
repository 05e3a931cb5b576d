/*
 * Holds one process-wide SQLiteOpenHelper and shares a single writable database through a
 * reference count. initializeInstance must run before getInsttance, which throws otherwise. Each
 * openDatabase must be matched by one closeDatabase: the first open gets the database from the
 * helper, and the call that brings the count back to zero closes it.
 */
package com.nordaria.taiyibao.util.messageData;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DataBaseManager {

    private static DataBaseManager insttance;

    private static SQLiteOpenHelper mDatabaseHelper;

    private DataBaseManager() {}

    public static synchronized DataBaseManager getInsttance() {
        if(insttance == null) {

            throw new IllegalStateException(DataBaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return insttance;
    }

    public static synchronized void initializeInstance(
            SQLiteOpenHelper dbOpenHelper) {
        // Only the first helper ever passed is kept; later calls, even with a different helper,
        // change nothing.
        if (insttance == null) {
            insttance = new DataBaseManager();
            mDatabaseHelper = dbOpenHelper;
        }
    }

    private AtomicInteger openCounter = new AtomicInteger();

    private SQLiteDatabase database;

    public synchronized SQLiteDatabase openDatabase() {
        // Later callers receive the same database object as the first without reopening it.
        if(openCounter.incrementAndGet() == 1) {
            // Opening new database
            database = mDatabaseHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // The database closes only when the last holder releases it, so one extra call closes it
        // for everyone.
        if(openCounter.decrementAndGet() == 0) {
            // Closing database
            database.close();

        }
    }

}
