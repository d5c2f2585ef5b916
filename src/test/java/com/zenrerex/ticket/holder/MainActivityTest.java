/*
 * Starts MainActivity under Robolectric and reads its list rows back. The tests check that stored
 * codes appear as whole code plus date. They also check that only a broadcast delivered to the
 * activity's registered receiver reloads the rows. rows takes the first child of the content
 * frame, which is the ListView the activity sets as its content.
 */
package com.zenrerex.ticket.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrerex.ticket.holder.refresh.RefreshReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensUnderOwnPackageAndListsStoredCodes() {
        new CodesDatabaseHelper(RuntimeEnvironment.getApplication())
                .insertCode(new TicketCode("CODE-1", "2026-12-16", 20261216, "E"));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("com.zenrerex.ticket.holder", activity.getPackageName());
        // Each row joins the whole code and the date with a single space.
        assertEquals(Arrays.asList("CODE-1 2026-12-16"), rows(activity));
    }

    @Test
    public void refreshBroadcastReloadsListAndNeedsListener() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, rows(activity).size());

        CodesDatabaseHelper helper = new CodesDatabaseHelper(activity);
        helper.insertCode(new TicketCode("LATE", "2026-12-20", 20261220, "E"));
        helper.insertCode(new TicketCode("EARLY", "2026-12-01", 20261201, "E"));
        // A receiver made here has no listener, so calling onReceive directly changes nothing and
        // the list stays empty.
        new RefreshReceiver().onReceive(activity, new Intent(RefreshReceiver.ACTION_REFRESH));
        assertEquals(0, rows(activity).size());

        activity.sendBroadcast(new Intent(RefreshReceiver.ACTION_REFRESH));
        // The broadcast is queued on the main looper. Idling the looper delivers it to the
        // registered receiver, which calls onRefresh.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows come back sorted by integer date, EARLY before LATE, not in insert order.
        assertEquals(Arrays.asList("EARLY 2026-12-01", "LATE 2026-12-20"), rows(activity));
    }

    private static List<String> rows(Activity activity) {
        // setContentView makes the ListView the only child of the android.R.id.content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }
}
