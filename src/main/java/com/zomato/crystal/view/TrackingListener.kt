package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionCallback

/** Told how an action started from the order-tracking page went. */
interface TrackingListener : ActionCallback
