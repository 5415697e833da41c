/*
 * Tests the ad database helper under Robolectric. It covers the static singleton and the keys and
 * defaults of the two tables the helper creates. It also covers reruns of onCreate and onUpgrade
 * on a filled database, and how onCreate skips or logs databases it cannot use. The singleton is
 * cleared before each test.
 */
package com.vallania.sdk.base.common;

import static android.database.DatabaseUtils.stringForQuery;
import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdDatabaseHelperTest {
    /**
     * Flat column-name and value pairs, turned into rows by values.
     */
    static final String[] CAMPAIGN = {"campaign_id", "c1", "unit_id", "u1", "ad_type", "banner", "ad_group_id", "g1", "bundle", "b1"};
    static final String[] TRACK = {"event_id", "e1", "event_data", "{}"};
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetInstance() {
        AdDatabaseHelper.instance = null;
    }

    /**
     * Pairs are read two at a time, so an odd-length list throws on the missing value.
     */
    static ContentValues values(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    @Test
    public void getInstanceBuildsOneHelperOnceAContextIsGiven() {
        // A null context gives null only until an instance exists; after that, the same helper is
        // returned whatever the context.
        assertNull(AdDatabaseHelper.getInstance(null));
        AdDatabaseHelper helper = AdDatabaseHelper.getInstance(context);
        assertSame(helper, AdDatabaseHelper.getInstance(context));
        assertSame(helper, AdDatabaseHelper.getInstance(null));
    }

    @Test
    public void tablesKeepKeysAndDefaultsAndRowsThroughRerunAndUpgrade() {
        AdDatabaseHelper helper = AdDatabaseHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertTrue(context.getDatabasePath("vallania_ad.db").exists());
        db.insertOrThrow("zm_campaign", null, values(CAMPAIGN));
        db.insertOrThrow("zm_track", null, values(TRACK));
        // Adding the same campaign again returns -1, so some of its columns form a unique key.
        assertEquals(-1, db.insert("zm_campaign", null, values(CAMPAIGN)));
        // A track row with a new event_id but no event_data is rejected too.
        assertEquals(-1, db.insert("zm_track", null, values("event_id", "e2")));
        helper.onCreate(db);
        helper.onUpgrade(db, 1, 2);
        assertEquals("Upgrading database from version 1 to 2", ShadowLog.getLogsForTag("MATDBHelper").get(0).msg);
        // The rows stand; || gives null where a default is missing.
        assertEquals("c1000", stringForQuery(db,
                "SELECT campaign_id || campaign_status || extend_type || is_hb FROM zm_campaign", null));
        // The result is e1 plus text that adds up to 00. So all four other columns got non-null
        // defaults, and at least two of them are empty strings.
        assertEquals("e100", stringForQuery(db,
                "SELECT event_id || track_event_type || event_name || session_id || is_hb FROM zm_track", null));
    }

    @Test
    public void onCreateLeavesNullClosedAndReadOnlyDatabasesAlone() {
        // Built with the constructor, so the singleton is bypassed.
        AdDatabaseHelper helper = new AdDatabaseHelper(context);
        String path = context.getDatabasePath("other.db").getPath();
        SQLiteDatabase closed = SQLiteDatabase.openOrCreateDatabase(path, null);
        closed.close();
        SQLiteDatabase readOnly = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        helper.onCreate(null);
        helper.onCreate(closed);
        helper.onCreate(readOnly);
        // Past the guard each CREATE would fail and log.
        assertTrue(ShadowLog.getLogsForTag("VallaniaLog").isEmpty());
    }

    @Test
    public void failedCreateIsLoggedNotThrown() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a)");
        // An index named zm_track takes the table's name, because SQLite tables and indexes share
        // one namespace, so creating that table fails.
        db.execSQL("CREATE INDEX zm_track ON t (a)");
        new AdDatabaseHelper(context).onCreate(db);
        assertTrue(ShadowLog.getLogsForTag("VallaniaLog").get(0).msg.contains("    >> [MATDBHelper] onCreate Failed: android.database.sqlite.SQLiteException"));
    }
}
