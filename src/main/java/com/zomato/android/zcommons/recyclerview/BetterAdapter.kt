package com.zomato.android.zcommons.recyclerview

/**
 * A list adapter's rows: each [Item] says which view type draws it.
 */
interface BetterAdapter {

    interface Item {
        val type: Int
    }
}
