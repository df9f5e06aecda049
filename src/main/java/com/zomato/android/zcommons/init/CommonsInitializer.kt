package com.zomato.android.zcommons.init

/** Finds the click handler of the commons kit host that runs under a tag ("Zomato", ...). */
object CommonsInitializer {

    /** The handler of the host whose callbacks carry [tag]; null when no such host is set up. */
    @JvmStatic
    fun getHandler(tag: String?): CommonsClickHandler? {
        if (!CommonsInit.isCommunicatorInitialized()) return null
        val communicator = CommonsInit.communicator
        return if (communicator.getTag() == tag) communicator as? CommonsClickHandler else null
    }

    @JvmStatic
    fun getClickActionHandler(tag: String?): CommonsClickHandler? = getHandler(tag)
}
