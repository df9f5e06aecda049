package com.zomato.android.zcommons.init

/** The host app's base callbacks that the commons kit is started with. */
interface ZCommonsBaseCallbacks
