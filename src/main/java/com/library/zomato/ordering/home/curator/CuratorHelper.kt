package com.library.zomato.ordering.home.curator

import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

/** Turns server snippets into the ordering models the app's screens open with. */
object CuratorHelper {

    /** The promo a promo snippet (type 11) stands for: its title is the code; none without a code. */
    @JvmStatic
    fun getOrderPromo(data: ImageTextSnippetDataType11): OrderPromo? {
        val code = data.title?.text ?: return null
        return OrderPromo(code = code, description = data.subtitle?.text)
    }
}
