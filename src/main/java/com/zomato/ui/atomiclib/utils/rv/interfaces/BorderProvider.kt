package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item that carries the border drawn around it: the same as [com.zomato.ui.atomiclib.data.interfaces.BorderHolder]. */
typealias BorderProvider = com.zomato.ui.atomiclib.data.interfaces.BorderHolder
