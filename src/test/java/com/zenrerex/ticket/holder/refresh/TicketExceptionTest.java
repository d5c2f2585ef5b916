/*
 * Checks that TicketException reports its detail text as its message, both through getMessage and
 * through getError, and that it keeps a given cause or has none.
 */
package com.zenrerex.ticket.holder.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TicketExceptionTest {

    @Test
    public void carriesErrorDetailAndCause() {
        TicketException plain = new TicketException(404, "ticket not found");
        assertEquals("ticket not found", plain.getMessage());
        assertEquals(plain.getMessage(), plain.getError().getMessage());
        // The two-argument constructor sets no cause.
        assertNull(plain.getCause());

        Exception cause = new IllegalStateException("io");
        TicketException wrapped = new TicketException(500, "scan failed", cause);
        assertEquals("scan failed", wrapped.getMessage());
        assertSame(cause, wrapped.getCause());
    }
}
