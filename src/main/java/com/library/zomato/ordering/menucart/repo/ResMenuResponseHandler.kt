package com.library.zomato.ordering.menucart.repo

/** The restaurant page's menu responses, kept by restaurant id while the page is open and dropped with it ([clear]). */
object ResMenuResponseHandler {

    private val responses = HashMap<Int, Any>()

    fun clear() {
        responses.clear()
    }
}
