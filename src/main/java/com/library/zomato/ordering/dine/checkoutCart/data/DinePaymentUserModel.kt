package com.library.zomato.ordering.dine.checkoutCart.data

import android.os.Bundle
import java.io.Serializable

/** The guest who pays a dine-in bill: the phone number that must be verified before paying. */
class DinePaymentUserModel(
    val name: String? = null,
    val phone: String? = null,
    val countryId: Int? = null
) : Serializable {

    /** The personal details screen's arguments: the guest's details to verify and the screen that asks ([source]). */
    fun getPhoneVerificationBundle(source: String): Bundle = Bundle().apply {
        putString("name", name)
        putString("phone", phone)
        countryId?.let { putInt("country_id", it) }
        putString("source", source)
    }
}
