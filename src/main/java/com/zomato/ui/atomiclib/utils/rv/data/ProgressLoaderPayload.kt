package com.zomato.ui.atomiclib.utils.rv.data

/** A partial-rebind payload: only a row's progress loader is shown or hidden. */
data class ProgressLoaderPayload(val showProgressLoader: Boolean)
