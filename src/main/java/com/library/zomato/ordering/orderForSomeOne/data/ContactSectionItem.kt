package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** One contact of the "order for someone" section; [rightButton] carries its action (verify, delete). */
class ContactSectionItem(
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
) : Serializable
