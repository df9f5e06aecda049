package com.zomato.ui.atomiclib.utils

/** Text as rows show it. */
object TextFormatUtils {

    /** [text] with every run of white space (new lines too) made one space, and trimmed. */
    @JvmStatic
    fun normalizeText(text: String): String = text.replace(Regex("\\s+"), " ").trim()

    /** [text] ready to show: its spans kept, its surrounding white space dropped. */
    @JvmStatic
    fun toDisplayText(text: CharSequence?): CharSequence? = text?.trim()
}
