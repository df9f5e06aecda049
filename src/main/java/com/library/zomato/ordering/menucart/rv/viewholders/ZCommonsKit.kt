package com.library.zomato.ordering.menucart.rv.viewholders

/** The commons kit's bridge to the app, as the ordering rows read it; the app sets it as it starts. */
object ZCommonsKit {
    @JvmStatic
    var communicator: Any? = null
}
