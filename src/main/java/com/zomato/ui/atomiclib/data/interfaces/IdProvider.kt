package com.zomato.ui.atomiclib.data.interfaces

/** A row that gives its id: the same as [Identifiable]. */
typealias IdProvider = Identifiable
