package com.zomato.ui.lib.utils.rv.viewrenderer

/** A partial update of a list row that carries one flag (e.g. "ignore snapping and scrolling"). */
data class BooleanPayloadData(val value: Boolean)
