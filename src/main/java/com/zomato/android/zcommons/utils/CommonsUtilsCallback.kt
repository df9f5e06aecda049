package com.zomato.android.zcommons.utils

/** A screen that the commons' utilities call back into (e.g. the home screen's contract). */
interface CommonsUtilsCallback
