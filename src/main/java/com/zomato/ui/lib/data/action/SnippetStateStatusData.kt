package com.zomato.ui.lib.data.action

import java.io.Serializable

/** A snippet's new state (e.g. "selected", "expanded") that the screen is told of. */
data class SnippetStateStatusData(
    val snippetId: String? = null,
    val state: String? = null
) : Serializable
