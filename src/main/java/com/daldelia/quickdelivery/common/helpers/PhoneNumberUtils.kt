package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder

/** The signed-in user's contact details, as a Calvizo host stores them; null when none are stored. */
object PhoneNumberUtils {

    class UserDetails(private val mobileNumber: String?, private val emailId: String?) {
        fun mobileNumber(): String? = mobileNumber
        fun emailId(): String? = emailId
    }

    fun userDetails(): UserDetails? {
        val mobile = PreferencesHolder.getString("user_mobile_number", "").ifEmpty { null }
        val email = PreferencesHolder.getString("user_email_id", "").ifEmpty { null }
        return if (mobile == null && email == null) null else UserDetails(mobile, email)
    }
}
