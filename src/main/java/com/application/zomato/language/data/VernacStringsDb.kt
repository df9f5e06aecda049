package com.application.zomato.language.data

import android.content.Context

/** The on-device store of the server-sent strings, on the application context. */
class VernacStringsDb(val context: Context) {
    private val dao = object : VernacStringsDao {}

    fun vernacStringsDao(): VernacStringsDao = dao
}
