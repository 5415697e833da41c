/*
 * Opens one local SQLite database with two tables, campaigns keyed by campaign_id and tracked
 * events keyed by event_id. getInstance lazily builds a shared helper from the application context
 * using double-checked locking. Table creation skips null, closed or read-only databases and logs
 * SQL failures instead of throwing; upgrades only log the version change.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallania.sdk.ads.banner.AdErrorFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;

public final class AdDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "vallania_ad.db";
    private static final int DB_VERSION = 1;
    /**
     * Volatile so the double-checked locking below hands other threads a fully built helper; being
     * public, it can be read as null before getInstance first succeeds.
     */
    public volatile static AdDatabaseHelper instance;

    public AdDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Returns null while no instance exists and context is null; once set, later contexts are
     * ignored.
     */
    public static AdDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDatabaseHelper.class) {
                if (instance == null && context != null) {
                    instance = new AdDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The check sits in its own try so that an exception from isOpen or isReadOnly also
            // ends onCreate quietly.
            if (db == null || !db.isOpen() || db.isReadOnly()) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        try {
            // An exception here skips the zm_track statement too, since both share one try.
            db.execSQL("CREATE TABLE IF NOT EXISTS zm_campaign (" +
                    "campaign_id TEXT PRIMARY KEY," +
                    "unit_id TEXT NOT NULL," +
                    "ad_type TEXT NOT NULL," +
                    "ad_group_id TEXT NOT NULL," +
                    "bundle TEXT NOT NULL," +
                    "campaign_status INTEGER DEFAULT 0," +
                    "extend_type INTEGER DEFAULT 0," +
                    "create_time INTEGER," +
                    "expire INTEGER," +
                    "price REAL," +
                    "campaign_data TEXT," +
                    "is_hb INTEGER DEFAULT 0" +
                    ")");

            // event_data is NOT NULL with no default, so every insert must supply it.
            db.execSQL("CREATE TABLE IF NOT EXISTS zm_track (" +
                    "event_id TEXT PRIMARY KEY," +
                    "track_event_type INTEGER DEFAULT 0," +
                    "event_name TEXT NOT NULL DEFAULT ''," +
                    "session_id TEXT NOT NULL DEFAULT ''," +
                    "event_status INTEGER ," +
                    "event_priority INTEGER," +
                    "event_storage_time INTEGER," +
                    "event_data TEXT NOT NULL," +
                    "is_hb INTEGER DEFAULT 0" +
                    ")");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, AdErrorFormatter.append("    >> [MATDBHelper] onCreate Failed: ", e));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DB_VERSION reaches here but leaves existing tables unchanged.
        DeveloperLog.LogD("MATDBHelper", "Upgrading database from version " + oldVersion + " to " + newVersion);
    }
}
