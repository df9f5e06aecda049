package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One change to a list's adapter, applied by whoever holds the adapter. */
interface AdapterUpdater {
    fun updateAdapter(adapter: UniversalAdapter)
}
