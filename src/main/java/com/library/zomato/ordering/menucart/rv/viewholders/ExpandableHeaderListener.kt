package com.library.zomato.ordering.menucart.rv.viewholders

/** A section header that opens and closes its section: a tap flips [expanded] and reports the new state. */
interface ExpandableHeaderListener {

    /** The header as the server sent it, with whether its section starts open. */
    class HeaderData(val expanded: Boolean = false)

    val headerData: HeaderData?

    var expanded: Boolean

    fun onExpandStateChanged(expanded: Boolean, headerData: HeaderData)
}
