package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** A bank offer whose click opens its promo details under [headerTitle]: its code, what it gives and its terms. */
class BankOfferData(
    @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("terms") @Expose val terms: List<String>? = null,
) : ActionData
