/*
 * Passes every broadcast it receives to one registered listener, and drops it if no listener is
 * set. onReceive never checks the intent's action, so the filter it is registered with decides
 * which broadcasts reach the listener.
 */
package com.zenrerex.ticket.holder.refresh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {

    public static final String ACTION_REFRESH = "com.zenrerex.ticket.holder.REFRESH";

    private RefreshListener listener;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public interface RefreshListener {
        public void onRefresh();
    }
}
