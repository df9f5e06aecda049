package com.zomato.crystal.viewmodel

/** The tracking page's action handling, for the order (tab) it tracks. */
interface CrystalActionsViewModel {
    val tabId: String?
}
