package com.zomato.ui.atomiclib.data.interfaces

/** Adapter payload for an [ExpandableSnippet]'s view: expand it when [expand] is true, collapse it when false. */
data class UpdateExpandableSnippetUiEvent(val expand: Boolean?)
