package com.zomato.loginkit.callbacks

import com.zomato.loginkit.helpers.ProviderLoginData

/**
 * Receives a sign-in provider's result and hands it to [listener] to link to the account behind
 * [identifierHash].
 */
class LinkAccountAuthCallback(private val listener: LinkAccountListener, private val identifierHash: String) {

    fun onAuthSuccess(providerLoginData: ProviderLoginData) {
        listener.linkAccount(identifierHash, providerLoginData)
    }

    fun onAuthFailure(message: String?) {
        listener.onLinkAccountFailed(message)
    }
}
