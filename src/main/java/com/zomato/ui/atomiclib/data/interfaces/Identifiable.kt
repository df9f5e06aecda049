package com.zomato.ui.atomiclib.data.interfaces

/** A list row that the server names, so actions can find it by [id]. */
interface Identifiable {
    val id: String?
}
