/*
 * The user's identity fields, each flattened into analytics attributes.
 */
package com.daldelia.blinkitanalytics.identification.model

data class UserModel(
    val userId: String? = null,
    val userMobileNumber: String? = null,
    val userEmailId: String? = null,
    val externalId: String? = null
)
