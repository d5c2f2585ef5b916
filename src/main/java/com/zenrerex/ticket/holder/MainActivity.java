/*
 * Shows each stored ticket code as a list row of whole code and date. The rows are reloaded from
 * the database at start and whenever a refresh broadcast reaches the registered receiver. The
 * receiver is unregistered and the database closed on destroy.
 */
package com.zenrerex.ticket.holder;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrerex.ticket.holder.refresh.RefreshReceiver;

public class MainActivity extends Activity implements RefreshReceiver.RefreshListener {

    private CodesDatabaseHelper db;
    private ArrayAdapter<String> adapter;
    private RefreshReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new CodesDatabaseHelper(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
        // The list is filled once before the receiver exists, so the first screen shows stored
        // codes without waiting for a broadcast.
        onRefresh();

        receiver = new RefreshReceiver();
        receiver.setListener(this);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(receiver, new IntentFilter(RefreshReceiver.ACTION_REFRESH),
                Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps rows from doubling on each refresh; row order is the order
        // getAllCodes returns.
        adapter.clear();
        for (TicketCode code : db.getAllCodes()) {
            adapter.add(code.getWholeCode() + " " + code.getDate());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before closing keeps a late broadcast from calling onRefresh on a closed
        // helper.
        unregisterReceiver(receiver);
        db.close();
        super.onDestroy();
    }
}
