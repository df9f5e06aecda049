package com.library.zomato.chat

import androidx.appcompat.app.AppCompatActivity

/**
 * The host screen that starts the chat SDK for a result: when the SDK exits with an error code the host stays
 * and shows loading ([loadingHandler]); otherwise it closes.
 */
class ChatInitHelper : AppCompatActivity() {
    fun interface LoadingHandler {
        fun setLoading(loading: Boolean)
    }

    var loadingHandler: LoadingHandler? = null
}
