package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill row of the dine-in checkout cart: a title and value with up to two buttons under them. */
class ZDineCheckoutBillItemType1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("button1") @Expose val buttonOneData: ButtonData = ButtonData(),
    @SerializedName("button2") @Expose val buttonTwoData: ButtonData? = null
) : UniversalRvData, Serializable
