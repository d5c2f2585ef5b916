/*
 * Pairs a numeric error code with a text detail; only the detail is exposed, through getMessage.
 */
package com.zenrerex.ticket.holder.refresh;

public class ErrorDetail {
    int errorCode;
    String errorDetail;

    public ErrorDetail(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public String getMessage() {
        return this.errorDetail;
    }
}
