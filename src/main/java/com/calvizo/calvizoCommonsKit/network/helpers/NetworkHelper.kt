package com.calvizo.calvizoCommonsKit.network.helpers

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder

/** The session token the server hands out, kept in the SDK's preferences. */
object NetworkHelper {
    var sessionToken: String
        get() = PreferencesHolder.getString("session_token", "")
        set(value) = PreferencesHolder.putString("session_token", value)
}
