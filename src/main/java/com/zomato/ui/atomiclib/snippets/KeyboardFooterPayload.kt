package com.zomato.ui.atomiclib.snippets

/** Tells a snippet being edited above the keyboard footer that the edit was saved or cancelled. */
data class KeyboardFooterPayload(val action: Action) {
    enum class Action { CANCEL, SAVE }
}
