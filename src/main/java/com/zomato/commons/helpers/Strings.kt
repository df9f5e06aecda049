package com.zomato.commons.helpers

/** Text checks the screens share. */
object Strings {

    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
