package com.zomato.android.zcommons.aerobar

/** Base of the callbacks that the aerobar's host screen implements. */
interface AeroBarBaseCallbacks
