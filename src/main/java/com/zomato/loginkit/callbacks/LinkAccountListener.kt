package com.zomato.loginkit.callbacks

import com.zomato.loginkit.helpers.ProviderLoginData

/** The screen that links a sign-in provider's account to the account behind [identifierHash]. */
interface LinkAccountListener {
    fun linkAccount(identifierHash: String, providerLoginData: ProviderLoginData)

    fun onLinkAccountFailed(message: String?)
}
