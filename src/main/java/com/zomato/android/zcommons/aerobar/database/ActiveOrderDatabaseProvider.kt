package com.zomato.android.zcommons.aerobar.database

import com.zomato.commons.helpers.ResourceUtils

/** The app's one active-orders database, opened on first use with the context the app start set. */
object ActiveOrderDatabaseProvider {

    val database: ActiveOrderDatabase? by lazy { ActiveOrderDatabase(ResourceUtils.getContext()) }
}
