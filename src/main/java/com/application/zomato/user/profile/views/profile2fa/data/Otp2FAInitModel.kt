package com.application.zomato.user.profile.views.profile2fa.data

import java.io.Serializable

/**
 * The contact a two-factor code goes to: a phone number (with its ISD code) or an email address.
 * type is "phone" or "email"; without it, a model with a phone number counts as "phone".
 */
data class Otp2FAInitModel(
    val type: String? = null,
    val phone: String? = null,
    val isdCode: String? = null,
    val email: String? = null
) : Serializable
