package com.zomato.crystal.data

import com.zomato.commons.events.EventKeyed

/** The bus topic on which new states of the tracking page's timeline ([UpdateExplorerTimelineStatesActionData]) travel. */
object ExplorerTimelineEvent : EventKeyed {
    override fun getKey(): String = ExplorerTimelineEvent::class.java.canonicalName
}
