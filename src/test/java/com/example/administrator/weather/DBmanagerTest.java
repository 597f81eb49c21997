/*
 * Checks the database manager under Robolectric. A first open, with no file present, produces a
 * database holding linked Province, City and Zone tables. A second open keeps changes made since,
 * rather than replacing the file. Opening a path in a missing folder gives null.
 */
package com.example.administrator.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.administrator.weather.DB.DBmanager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DBmanagerTest {
    /**
     * Returns column 0 of the first row as a string; try-with-resources closes the cursor even
     * when an assertion's query fails.
     */
    private static String first(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void firstOpenCopiesTheDatabaseAndLaterOpensKeepIt() {
        // Android makes the app's data folder at install.
        new File(DBmanager.DB_PATH).mkdirs();
        // Deleting the file first makes this open a first open, whatever an earlier run left
        // behind.
        new File(DBmanager.DB_PATH, DBmanager.DB_NAME).delete();
        DBmanager manager = new DBmanager(RuntimeEnvironment.getApplication());
        manager.OpenDatabase();
        SQLiteDatabase db = manager.getDatabase();
        assertEquals("北京市|1", first(db, "SELECT ProName || '|' || ProSort FROM Province WHERE ProID = 1"));
        assertEquals("广州市|广东省", first(db, "SELECT CityName || '|' || ProName FROM City JOIN Province USING (ProID) WHERE CityID = 3"));
        assertEquals("浦东新区|上海市", first(db, "SELECT ZoneName || '|' || CityName FROM Zone JOIN City USING (CityID) WHERE ZoneID = 3"));
        // Zone is emptied here so that finding zero rows after reopening shows the second open did
        // not copy the file again.
        db.execSQL("DELETE FROM Zone");
        manager.closeDatabase();

        manager.OpenDatabase();
        assertEquals("0", first(manager.getDatabase(), "SELECT COUNT(*) FROM Zone"));
        manager.closeDatabase();

        assertNull(manager.OpenDatabase("/nonexistent/folder/" + DBmanager.DB_NAME));
    }
}
