package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/**
 * The popup shown while gold membership benefits are unlocked on the menu: its title while it
 * unlocks, the membership's [name] and the message once unlocked.
 */
data class GoldUnlockPopupData(
    val name: String? = null,
    val orderSdkGoldUnlockingTitle: String? = null,
    val orderGoldUnlockMessage: String? = null,
) : Serializable
