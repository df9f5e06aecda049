package com.zomato.ui.atomiclib.data.interfaces

/** A row that names itself, so a page can find it by [id] (e.g. to scroll to it). */
interface IdentifiableData {
    val id: String?
}
