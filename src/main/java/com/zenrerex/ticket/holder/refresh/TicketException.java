/*
 * Checked exception that carries an ErrorDetail and takes its message from that detail, with an
 * optional chained cause. Each constructor ends up calling the two-argument ErrorDetail one.
 */
package com.zenrerex.ticket.holder.refresh;

public class TicketException extends Exception {
    ErrorDetail error;

    public TicketException(int errorCode, String errorDetail) {
        this(new ErrorDetail(errorCode, errorDetail));
    }

    public TicketException(int errorCode, String errorDetail, Exception e) {
        this(new ErrorDetail(errorCode, errorDetail), e);
    }

    public TicketException(ErrorDetail error) {
        this(error, null);
    }

    public TicketException(ErrorDetail error, Exception e) {
        // getMessage is called on error before it is stored, so a null error throws here.
        super(error.getMessage(), e);
        this.error = error;
    }

    public ErrorDetail getError() {
        return this.error;
    }
}
