package com.zomato.ui.atomiclib.utils.rv.data

/** An item of a UniversalAdapter list: the adapter picks the renderer for each item by its class. */
interface UniversalRvData
