/*
 * Shows the notifier's stored events as plain text rows, newest on top.
 */
package com.daldelia.analyticsnotifier.eventlist.activities

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.daldelia.analyticsnotifier.AnalyticsNotifier

/** Lists the analytics events sent in this process, newest first. */
class ActivityAnalyticsEventList : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        // Copies under the list's lock so a concurrent notify cannot change it mid-iteration; the
        // screen shows this snapshot and does not update.
        val lines = synchronized(AnalyticsNotifier.events) { AnalyticsNotifier.events.reversed().map { it.toString() } }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
        setContentView(listView)
    }
}
