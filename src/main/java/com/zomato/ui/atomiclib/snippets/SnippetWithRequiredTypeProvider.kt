package com.zomato.ui.atomiclib.snippets

/** The snippets kept for a screen by the type they must be shown as; the screen clears them when it goes away. */
object SnippetWithRequiredTypeProvider {

    private val snippets = HashMap<String, Any>()

    @JvmStatic
    fun clear() = snippets.clear()
}
