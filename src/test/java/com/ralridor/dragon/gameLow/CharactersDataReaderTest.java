/*
 * Checks the character table reader against a Robolectric application context. Rows inserted out
 * of id order come back from getAllData sorted by ascending id, and getSingleRow returns null for
 * an id never inserted. Each updateData overload is shown to change only its own columns, with the
 * name left untouched.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharactersDataReaderTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own reader, and
     * close() releases it after the test.
     */
    private final CharactersDataReader reader = new CharactersDataReader(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        reader.close();
    }

    @Test
    public void allDataComesInAscendingIdsWithUnlockedInColumnTwo() {
        reader.insertData(104, "Night Camp", 0, 0, "0");
        reader.insertData(103, "Abandoned Port", 0, 0, "0");
        reader.insertData(100, "Dragon Den", 1, 0, "0");
        reader.insertData(1, "Luffy", 1, 1, "1");
        Cursor res = reader.getAllData();
        StringBuilder rows = new StringBuilder();
        // Column 0 is the id and column 2 the unlocked flag, so each row prints as id:unlocked;
        // the four inserts give "1:1 100:1 103:0 104:0 ".
        while (res.moveToNext())
            rows.append(res.getString(0)).append(':').append(res.getString(2)).append(' ');
        res.close();
        assertEquals("1:1 100:1 103:0 104:0 ", rows.toString());
        assertNull(reader.getSingleRow(21));
    }

    @Test
    public void eachUpdateFormChangesOnlyItsColumns() {
        reader.insertData(4, "Goku", 0, 2, "1 0");
        // The (id, amount, string) form sets the amount to 3 and the transformation string to "1 0
        // 0"; the next (id, int) form sets only unlocked to 1.
        reader.updateData("4", 3, "1 0 0");
        reader.updateData("4", 1);
        CharactersStatus row = reader.getSingleRow(4);
        assertEquals("Goku 1 3 1 0 0", row.getName() + " " + row.getUnlocked() + " " + row.getAmount() + " " + row.getTransUnlocked());
        // The (id, string) form replaces only the transformation string; unlocked 1 and amount 3
        // stay as they were.
        reader.updateData("4", "1 1 0");
        row = reader.getSingleRow(4);
        assertEquals("1 3 1 1 0", row.getUnlocked() + " " + row.getAmount() + " " + row.getTransUnlocked());
    }
}
