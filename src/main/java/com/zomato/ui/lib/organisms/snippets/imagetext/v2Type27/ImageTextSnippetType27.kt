package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.view.View

/** Click handling of the image-text snippet type 27. */
object ImageTextSnippetType27 {

    /** A tap on a part of the snippet ([view]) is a tap on the snippet that holds it. */
    @JvmStatic
    fun handleClick(view: View?) {
        (view?.parent as? View)?.performClick()
    }
}
