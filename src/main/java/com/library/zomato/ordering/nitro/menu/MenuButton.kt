package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The floating menu button of the menu page: open (active) while its menu shows, closed otherwise. */
class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var isActive: Boolean = false

    fun closeMenu() {
        isActive = false
    }

    fun setNextMessage(message: String?) {
        text = message
    }
}
