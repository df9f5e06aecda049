package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The action data of a payment-error button: what the cart shows when the user goes on without
 * paying now, a confirmation view with its header.
 */
class PaymentsDataWrapper(
    @SerializedName("confirmation_view") @Expose val confirmationView: ConfirmationView? = null
) : ActionData, Serializable {

    class ConfirmationView(
        @SerializedName("header") @Expose val header: Header? = null
    ) : Serializable

    class Header(
        @SerializedName("title") @Expose val titleData: TextData? = null
    ) : Serializable
}
