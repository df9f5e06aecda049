package com.library.zomato.ordering.menucart.rv.data

/** A partial rebind of a card's share button: whether its progress is done ([hideProgress]) and whether it takes taps. */
class SharePayload(val hideProgress: Boolean, val shareEnable: Boolean)
