/*
 * Exercises the code database through the Robolectric application context. It covers storing
 * fields, skipping a code whose date is null, ordering by integer date, deleting only codes read
 * back from the table, and finding no rows after reopening a file marked with an older version.
 */
package com.zenrerex.ticket.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodesDatabaseHelperTest {

    /**
     * The id assertions below rely on each test starting with an empty table, so the first insert
     * gets row id 1.
     */
    private final CodesDatabaseHelper helper = new CodesDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storesWholeCodeAndSkipsCodeWithNullField() {
        helper.insertCode(new TicketCode("CODE-1", "2026-12-16", 20261216, "EVENT-7"));
        // A null date means this insert is skipped, so only CODE-1 comes back.
        helper.insertCode(new TicketCode("CODE-2", null, 20261217, "EVENT-7"));

        List<TicketCode> codes = helper.getAllCodes();
        assertEquals(1, codes.size());
        TicketCode code = codes.get(0);
        assertEquals("CODE-1", code.getWholeCode());
        assertEquals("2026-12-16", code.getDate());
        assertEquals(20261216, code.getIntegerDate());
        assertEquals("EVENT-7", code.getEventIdentifier());
    }

    @Test
    public void listsLowestIntegerDateFirstWithRowIds() {
        helper.insertCode(new TicketCode("LATE", "2026-12-20", 20261220, "E"));
        helper.insertCode(new TicketCode("EARLY", "2026-12-01", 20261201, "E"));

        List<TicketCode> codes = helper.getAllCodes();
        assertEquals("EARLY", codes.get(0).getWholeCode());
        // EARLY was inserted second and so carries row id 2, yet it is listed first because its
        // integer date is lower.
        assertEquals(2, codes.get(0).getId());
        assertEquals("LATE", codes.get(1).getWholeCode());
        assertEquals(1, codes.get(1).getId());
    }

    @Test
    public void deletesReadCodeButNotNewOne() {
        helper.insertCode(new TicketCode("KEEP", "2026-12-01", 20261201, "E"));
        helper.insertCode(new TicketCode("GONE", "2026-12-02", 20261202, "E"));

        // A code built with no arguments was never read from the table, so deleting it leaves both
        // rows.
        helper.deleteCode(new TicketCode());
        assertEquals(2, helper.getAllCodes().size());

        // Index 1 is GONE, whose integer date is later, so only KEEP remains.
        helper.deleteCode(helper.getAllCodes().get(1));
        List<TicketCode> codes = helper.getAllCodes();
        assertEquals(1, codes.size());
        assertEquals("KEEP", codes.get(0).getWholeCode());
    }

    @Test
    public void upgradeEmptiesOlderDatabase() {
        helper.insertCode(new TicketCode("OLD", "2026-12-01", 20261201, "E"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath(CodesDatabaseHelper.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Marks the file as version 2, which the test treats as older than the helper's version; a
        // new helper opening it must then find no codes.
        db.setVersion(2);
        db.close();

        assertTrue(new CodesDatabaseHelper(RuntimeEnvironment.getApplication()).getAllCodes().isEmpty());
    }
}
