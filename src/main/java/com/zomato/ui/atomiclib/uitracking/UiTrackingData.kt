package com.zomato.ui.atomiclib.uitracking

/** The tracking of a view that switches through several items: each shown item is tracked with it. */
interface UiTrackingData
