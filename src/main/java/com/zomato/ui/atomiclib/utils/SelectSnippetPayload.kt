package com.zomato.ui.atomiclib.utils

/** A list payload that selects ([isSelected] true) or deselects one snippet without rebinding it. */
data class SelectSnippetPayload(val isSelected: Boolean)
