/*
 * Runs under Robolectric on the shared helper instance and reuses the helper test's row data and
 * value builder; dumpCursor prints each table's rows to standard output.
 */
package com.vallania.sdk.base.common;

import static com.vallania.sdk.base.common.AdDatabaseHelperTest.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example: stores a campaign and a tracking event and prints both tables. */
@RunWith(RobolectricTestRunner.class)
public class AdDatabaseExample {
    @Test
    public void storeAndPrint() {
        SQLiteDatabase db = AdDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // insert returns -1 for a rejected row rather than throwing, so an existing key does not
        // stop the printout.
        db.insert("zm_campaign", null, values(CAMPAIGN));
        db.insert("zm_track", null, values(TRACK));
        for (String table : new String[] {"zm_campaign", "zm_track"}) {
            DatabaseUtils.dumpCursor(db.query(table, null, null, null, null, null, null));
        }
    }
}
