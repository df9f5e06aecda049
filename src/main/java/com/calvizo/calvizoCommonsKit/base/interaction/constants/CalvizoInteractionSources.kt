package com.calvizo.calvizoCommonsKit.base.interaction.constants

/** The SDK's pages whose snippet taps are handled, named in the events they send. */
object CalvizoInteractionSources {
    const val FEED = "feed"
    const val PRINT_LANDING = "print_landing"
    const val AGE_CONSENT_BOTTOM_SHEET = "age_consent_bottom_sheet"
}
