package com.google.android.apps.nbu.paisa.inapp.client.api

/**
 * Stands in for the Google Pay in-app library's default client holder (renamed b_2). No pay app
 * is on this host, so there is no client, and no payment is made, unless a test sets one.
 */
object b_2 {
    @JvmField
    var a: PaymentsClient? = null
}
