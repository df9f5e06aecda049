package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** A bank offer whose click opens its promo details under [headerTitle]. */
class BankOfferData(
    @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
) : ActionData
