package com.zomato.crystal.data

import com.zomato.commons.events.EventKeyed

/** The bus topic on which a tracking-page action ([CrystalActionData]) is handed to the open tracking page. */
object CrystalActionEvent : EventKeyed {
    override fun getKey(): String = CrystalActionEvent::class.java.canonicalName
}
